/*
 * Holds descriptive metadata and stream details for one on-demand item parsed from JSON, with a
 * nested Video and AudioStream. The no-argument constructor passes mask 16383, whose low 14 bits
 * are all set, so all 14 arguments take defaults: "" or 0 for scalars and new Video and
 * AudioStream objects. VodInfoDeserializer turns a JSON object into an instance through a separate
 * default Gson, which uses that no-argument constructor, so missing keys keep the defaults. Six
 * text fields have getters; the rest are read only by equals, hashCode and toString.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.lang.reflect.Type;

public final
class VodInfo implements Serializable {

    @SerializedName("imdb_id")
    private String imdbId;

    @SerializedName("movie_image")
    private String movieImage;

    @SerializedName("genre")
    private String genre;

    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("rating")
    private String rating;

    @SerializedName("director")
    private String director;

    @SerializedName("releasedate")
    private String releasedate;

    /**
     * Both durationSecs (Integer) and duration (String) are kept; nothing here converts one into
     * the other.
     */
    @SerializedName("duration_secs")
    private Integer durationSecs;

    @SerializedName("duration")
    private String duration;
    @SerializedName("video")
    private Video video;
    @SerializedName("audio")
    private AudioStream audio;

    @SerializedName("bitrate")
    private Integer bitrate;

    /**
     * The only field whose constructor argument is checked for null. toString labels it "trailer".
     */
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    public final String getCast() {
        return this.cast;
    }

    public final String getDirector() {
        return this.director;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final String getPlot() {
        return this.plot;
    }

    public final String getReleasedate() {
        return this.releasedate;
    }

    /**
     * Throws before any field is assigned if trailer is null; the other 13 arguments may be null.
     */
    public VodInfo(String imdbId, String movieImage, String genre, String plot, String cast, String rating, String director, String releasedate, Integer durationSecs, String duration, Video video, AudioStream audio, Integer bitrate, String trailer) {
        Intrinsics.checkParameterIsNotNull(trailer, "trailer");
        this.imdbId = imdbId;
        this.movieImage = movieImage;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releasedate = releasedate;
        this.durationSecs = durationSecs;
        this.duration = duration;
        this.video = video;
        this.audio = audio;
        this.bitrate = bitrate;
        this.youtubeTrailer = trailer;
    }

    /**
     * A null element, or one that is not a JSON object, yields a null VodInfo rather than an
     * exception.
     */
    public static final class VodInfoDeserializer implements JsonDeserializer<VodInfo> {
        @Override
        public VodInfo deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
            // Parses with a fresh default Gson rather than context.deserialize, so this
            // deserializer is not called again for the same element if the outer Gson has it
            // registered for VodInfo. Adapters registered on the outer Gson do not apply to the
            // nested Video or AudioStream either.
            return jsonElement != null && jsonElement.isJsonObject() ? new Gson().fromJson(jsonElement, VodInfo.class) : null;
        }
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default value.
    public VodInfo(String imdbId, String movieImage, String genre, String plot, String cast, String rating, String director, String releasedate, Integer durationSecs, String duration, Video video, AudioStream audio, Integer bitrate, String trailer, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask governs argument k+1. For example, mask 8192 alone defaults only trailer
        // to "", which lets a null trailer pass the check in the constructor this delegates to.
        // Bits 1024 and 2048 supply new Video and AudioStream objects.
        this((mask & 1) != 0 ? "" : imdbId, (mask & 2) != 0 ? "" : movieImage, (mask & 4) != 0 ? "" : genre, (mask & 8) != 0 ? "" : plot, (mask & 16) != 0 ? "" : cast, (mask & 32) != 0 ? "" : rating, (mask & 64) != 0 ? "" : director, (mask & 128) != 0 ? "" : releasedate, (mask & 256) != 0 ? Integer.valueOf(0) : durationSecs, (mask & 512) != 0 ? "" : duration, (mask & 1024) != 0 ? new Video(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 1, null) : video, (mask & 2048) != 0 ? new AudioStream(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554431, null) : audio, (mask & 4096) != 0 ? Integer.valueOf(0) : bitrate, (mask & 8192) != 0 ? "" : trailer);
    }

    public VodInfo() {
        // 16383 is 2^14 − 1, one set bit for each of the 14 arguments, so none of these nulls
        // survive.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VodInfo) {
                VodInfo vodInfo = (VodInfo) obj;
                // Fields are compared with null-safe equality; video and audio are compared
                // through their own equals.
                if (!Intrinsics.areEqual(this.imdbId, vodInfo.imdbId) || !Intrinsics.areEqual(this.movieImage, vodInfo.movieImage) || !Intrinsics.areEqual(this.genre, vodInfo.genre) || !Intrinsics.areEqual(this.plot, vodInfo.plot) || !Intrinsics.areEqual(this.cast, vodInfo.cast) || !Intrinsics.areEqual(this.rating, vodInfo.rating) || !Intrinsics.areEqual(this.director, vodInfo.director) || !Intrinsics.areEqual(this.releasedate, vodInfo.releasedate) || !Intrinsics.areEqual(this.durationSecs, vodInfo.durationSecs) || !Intrinsics.areEqual(this.duration, vodInfo.duration) || !Intrinsics.areEqual(this.video, vodInfo.video) || !Intrinsics.areEqual(this.audio, vodInfo.audio) || !Intrinsics.areEqual(this.bitrate, vodInfo.bitrate) || !Intrinsics.areEqual(this.youtubeTrailer, vodInfo.youtubeTrailer)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String imdbId = this.imdbId;
        // Folds the first two fields, imdbId and movieImage, in a single expression, using the
        // same add-then-multiply-by-31 step as the lines after it; a null field contributes 0.
        int movieImageHash = ((((imdbId != null ? imdbId.hashCode() : 0) + 0) * 31) + (this.movieImage != null ? this.movieImage.hashCode() : 0)) * 31;
        String genre = this.genre;
        int genreHash = ((genre != null ? genre.hashCode() : 0) + movieImageHash) * 31;
        String plot = this.plot;
        int plotHash = ((plot != null ? plot.hashCode() : 0) + genreHash) * 31;
        String cast = this.cast;
        int castHash = ((cast != null ? cast.hashCode() : 0) + plotHash) * 31;
        String rating = this.rating;
        int ratingHash = ((rating != null ? rating.hashCode() : 0) + castHash) * 31;
        String director = this.director;
        int directorHash = ((director != null ? director.hashCode() : 0) + ratingHash) * 31;
        String releasedate = this.releasedate;
        int releasedateHash = ((releasedate != null ? releasedate.hashCode() : 0) + directorHash) * 31;
        Integer durationSecs = this.durationSecs;
        int durationSecsHash = ((durationSecs != null ? durationSecs.hashCode() : 0) + releasedateHash) * 31;
        String duration = this.duration;
        int durationHash = ((duration != null ? duration.hashCode() : 0) + durationSecsHash) * 31;
        Video video = this.video;
        int videoHash = ((video != null ? video.hashCode() : 0) + durationHash) * 31;
        AudioStream audio = this.audio;
        int audioHash = ((audio != null ? audio.hashCode() : 0) + videoHash) * 31;
        Integer bitrate = this.bitrate;
        int bitrateHash = ((bitrate != null ? bitrate.hashCode() : 0) + audioHash) * 31;
        String youtubeTrailer = this.youtubeTrailer;
        // youtubeTrailer is added after the final multiply. When all fields are null, every step
        // stays 0 and the result is 0.
        return bitrateHash + (youtubeTrailer != null ? youtubeTrailer.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Nested video and audio expand through their own toString, so the output includes every
        // Video field.
        return "VodInfo(imdbId=" + this.imdbId + ", movieImage=" + this.movieImage + ", genre=" + this.genre + ", plot=" + this.plot + ", cast=" + this.cast + ", rating=" + this.rating + ", director=" + this.director + ", releasedate=" + this.releasedate + ", durationSecs=" + this.durationSecs + ", duration=" + this.duration + ", video=" + this.video + ", audio=" + this.audio + ", bitrate=" + this.bitrate + ", trailer=" + this.youtubeTrailer + ')';
    }
}
