/*
 * Value type for one season of a series, filled by Gson from JSON keys or by the constructors. The
 * mask constructor swaps selected arguments for defaults (empty strings, zero ints), and the
 * no-arg constructor defaults all of them. equals, hashCode and toString cover all eight fields in
 * declaration order of the constructor parameters, data-class style.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Season implements Listable {
   @SerializedName("air_date")
   private String airDate;
   @SerializedName("cover")
   private String cover;
   @SerializedName("cover_big")
   private String coverBig;
   @SerializedName("episode_count")
   private int episodeCount;
   @SerializedName("id")
   private int seasonId;
   @SerializedName("season_number")
   private int seasonNumber;
   @SerializedName("name")
   private String name;
   @SerializedName("overview")
   private String overview;

   /**
    * Throws on a null airDate, name, overview, cover or coverBig. The three ints carry no check.
    */
   public Season(String airDate, int episodeCount, int seasonId, String name, String overview, int seasonNumber, String cover, String coverBig) {
      Intrinsics.checkParameterIsNotNull(airDate, "airDate");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(overview, "overview");
      Intrinsics.checkParameterIsNotNull(cover, "cover");
      Intrinsics.checkParameterIsNotNull(coverBig, "coverBig");
      this.airDate = airDate;
      this.episodeCount = episodeCount;
      this.seasonId = seasonId;
      this.name = name;
      this.overview = overview;
      this.seasonNumber = seasonNumber;
      this.cover = cover;
      this.coverBig = coverBig;
   }

   // Every parameter whose bit is set in mask falls back to its default value
   public Season(String airDate, int episodeCount, int seasonId, String name, String overview, int seasonNumber, String cover, String coverBig, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is airDate, up to bit 128 for coverBig. A mask of 8 keeps everything except name,
      // which becomes an empty string.
      this((mask & 1) != 0 ? "" : airDate,
           (mask & 2) != 0 ? 0 : episodeCount,
           (mask & 4) != 0 ? 0 : seasonId,
           (mask & 8) != 0 ? "" : name,
           (mask & 16) != 0 ? "" : overview,
           (mask & 32) != 0 ? 0 : seasonNumber,
           (mask & 64) != 0 ? "" : cover,
           (mask & 128) != 0 ? "" : coverBig);
   }

   public Season() {
      // A mask of 255 sets all eight bits, so every string starts empty and every count or id
      // starts at 0.
      this(null, 0, 0, null, null, 0, null, null, 255, null);
   }

   public final int getEpisodeCount() {
      return this.episodeCount;
   }

   public final String getName() {
      return this.name;
   }

   public final int getSeasonNumber() {
      return this.seasonNumber;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // The same reference returns true at once. A non-Season or null returns false.
      if(this != other) {
         label48: {
            if(other instanceof Season) {
               Season that = (Season)other;
               // Strings use null-tolerant equality and ints compare by value. All eight must
               // match before the break leads to true.
               if(Intrinsics.areEqual(this.airDate, that.airDate) && this.episodeCount == that.episodeCount && this.seasonId == that.seasonId && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.overview, that.overview) && this.seasonNumber == that.seasonNumber && Intrinsics.areEqual(this.cover, that.cover) && Intrinsics.areEqual(this.coverBig, that.coverBig)) {
                  break label48;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * 31-multiplier chain in the same field order as equals, with null strings counted as 0. The
    * ints are added as they are, since an int is its own hash.
    */
   @Override
   public int hashCode() {
      String airDateValue = this.airDate;
      int coverBigHash = 0;
      int airDateHash;
      if(airDateValue != null) {
         airDateHash = airDateValue.hashCode();
      } else {
         airDateHash = 0;
      }

      // Folds airDate, episodeCount and seasonId in one expression. With a null airDate,
      // episodeCount 2 and seasonId 5, this is 31 × (31 × 2 + 5) = 2077.
      int afterSeasonId = 31 * (31 * (31 * airDateHash + this.episodeCount) + this.seasonId);
      String nameValue = this.name;
      int nameHash;
      if(nameValue != null) {
         nameHash = nameValue.hashCode();
      } else {
         nameHash = 0;
      }

      int afterName = 31 * (afterSeasonId + nameHash);
      String overviewValue = this.overview;
      int overviewHash;
      if(overviewValue != null) {
         overviewHash = overviewValue.hashCode();
      } else {
         overviewHash = 0;
      }

      // Adds the overview hash and seasonNumber before the next multiply. The int arithmetic may
      // overflow and wrap.
      int afterSeasonNumber = 31 * (31 * (afterName + overviewHash) + this.seasonNumber);
      String coverValue = this.cover;
      int coverHash;
      if(coverValue != null) {
         coverHash = coverValue.hashCode();
      } else {
         coverHash = 0;
      }

      int afterCover = 31 * (afterSeasonNumber + coverHash);
      String coverBigValue = this.coverBig;
      if(coverBigValue != null) {
         coverBigHash = coverBigValue.hashCode();
      }

      return afterCover + coverBigHash;
   }

   @Override
   public String toString() {
      return "Season(airDate=" + this.airDate + ", episodeCount=" + this.episodeCount + ", seasonId=" + this.seasonId + ", name=" + this.name + ", overview=" + this.overview + ", seasonNumber=" + this.seasonNumber + ", cover=" + this.cover + ", coverBig=" + this.coverBig + ")";
   }
}
