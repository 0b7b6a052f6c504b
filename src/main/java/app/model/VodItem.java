/*
 * Holds one video-on-demand or series entry for a list screen, mapped from JSON by Gson and stored
 * by Realm. seriesId is the primary key, so Realm keeps one stored row per series_id. Lombok
 * generates getters for the display fields, and selected is the only field with a setter, kept in
 * the "isFavorite" column like the favourite flag in LiveStream.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import lombok.Getter;
import lombok.Setter;

/**
 * An object class that holds model for each item in vod list.
 * Each item class holds data of the vod.(ex:id,name,cover etc)
 */
public class VodItem extends RealmObject {


    @SerializedName("num")
    private int num;
    @Getter
    @SerializedName("name")
    private String name;
    /**
     * Primary key taken from series_id; two entries with the same series_id refer to the same
     * stored row.
     */
    @Getter
    @PrimaryKey
    @SerializedName("series_id")
    private int seriesId;
    @Getter
    @SerializedName("cover")
    private String cover;
    @Getter
    @SerializedName("plot")
    private String plot;
    @Getter
    @SerializedName("cast")
    private String cast;
    @Getter
    @SerializedName("director")
    private String director;
    @Getter
    @SerializedName("genre")
    private String genre;
    @Getter
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("last_modified")
    private int lastModified;
    @SerializedName("rating")
    private String rating;
    @SerializedName("category_id")
    private int categoryId;
    /**
     * Favourite flag, stored under "isFavorite" and both read and written through Lombok
     * accessors.
     */
    @Getter
    @Setter
    @RealmField("isFavorite")
    private boolean selected;

    public VodItem() {
        // Defaults are zero numbers, empty strings and not selected.
        this(0, "", 0, "", "", "", "", "", "", 0, "", 0, false);
    }

    /**
     * Parameter order follows field order; several adjacent String parameters can be swapped
     * without a compile error.
     */
    public VodItem(int num, String name, int seriesId, String cover, String plot, String cast, String director, String genre, String releaseDate, int lastModified,
    String rating, int categoryId, boolean selected) {
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.categoryId = categoryId;
        this.selected = selected;
    }

}
