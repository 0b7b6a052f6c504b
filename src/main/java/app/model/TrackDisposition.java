/*
 * Holds the per-track disposition flags read from JSON. Each flag is a nullable Integer, so an
 * absent value and an explicit zero can differ. The mask constructor replaces selected flags with
 * 0, and the no-arg constructor uses it to zero all twelve. equals, hashCode and toString cover
 * every flag in the same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TrackDisposition implements Serializable {
   @SerializedName("attached_pic")
   private Integer attachedPic;
   @SerializedName("clean_effects")
   private Integer cleanEffects;
   @SerializedName("comment")
   private Integer comment;
   /**
    * Named defaultFlag because default is a Java keyword, while the JSON key stays "default".
    */
   @SerializedName("default")
   private Integer defaultFlag;
   @SerializedName("dub")
   private Integer dub;
   @SerializedName("forced")
   private Integer forced;
   @SerializedName("hearing_impaired")
   private Integer hearingImpaired;
   @SerializedName("karaoke")
   private Integer karaoke;
   @SerializedName("lyrics")
   private Integer lyrics;
   @SerializedName("original")
   private Integer original;
   @SerializedName("timed_thumbnails")
   private Integer timedThumbnails;
   @SerializedName("visual_impaired")
   private Integer visualImpaired;

   /**
    * Stores each argument as given. Null is accepted for every flag.
    */
   public TrackDisposition(Integer defaultFlag, Integer dub, Integer original, Integer comment, Integer lyrics, Integer karaoke, Integer forced, Integer hearingImpaired, Integer visualImpaired, Integer cleanEffects, Integer attachedPic, Integer timedThumbnails) {
      this.defaultFlag = defaultFlag;
      this.dub = dub;
      this.original = original;
      this.comment = comment;
      this.lyrics = lyrics;
      this.karaoke = karaoke;
      this.forced = forced;
      this.hearingImpaired = hearingImpaired;
      this.visualImpaired = visualImpaired;
      this.cleanEffects = cleanEffects;
      this.attachedPic = attachedPic;
      this.timedThumbnails = timedThumbnails;
   }

   // Every parameter whose bit is set in mask falls back to 0
   public TrackDisposition(Integer defaultFlag, Integer dub, Integer original, Integer comment, Integer lyrics, Integer karaoke, Integer forced, Integer hearingImpaired, Integer visualImpaired, Integer cleanEffects, Integer attachedPic, Integer timedThumbnails, int mask, DefaultConstructorMarker marker) {
      // Bit 1 stands for defaultFlag, up to bit 2048 for timedThumbnails. For example, a mask of 3
      // zeroes defaultFlag and dub and keeps the rest.
      this((mask & 1) != 0 ? Integer.valueOf(0) : defaultFlag,
           (mask & 2) != 0 ? Integer.valueOf(0) : dub,
           (mask & 4) != 0 ? Integer.valueOf(0) : original,
           (mask & 8) != 0 ? Integer.valueOf(0) : comment,
           (mask & 16) != 0 ? Integer.valueOf(0) : lyrics,
           (mask & 32) != 0 ? Integer.valueOf(0) : karaoke,
           (mask & 64) != 0 ? Integer.valueOf(0) : forced,
           (mask & 128) != 0 ? Integer.valueOf(0) : hearingImpaired,
           (mask & 256) != 0 ? Integer.valueOf(0) : visualImpaired,
           (mask & 512) != 0 ? Integer.valueOf(0) : cleanEffects,
           (mask & 1024) != 0 ? Integer.valueOf(0) : attachedPic,
           (mask & 2048) != 0 ? Integer.valueOf(0) : timedThumbnails);
   }

   public TrackDisposition() {
      // A mask of 4095 sets all twelve bits, so a no-arg instance starts with every flag at 0, not
      // null. Gson's use of this constructor leaves absent keys at 0.
      this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
   }

   @Override
   public boolean equals(Object other) {
      // Starts as true so that the same reference and a full field match both return it unchanged.
      // Only the fall-through path sets it to false, which covers null and non-TrackDisposition
      // arguments.
      boolean result = true;
      if(this != other) {
         if(other instanceof TrackDisposition) {
            TrackDisposition that = (TrackDisposition)other;
            // Each pair is compared with null-tolerant equality, so null equals only null and 0
            // does not equal null.
            if(Intrinsics.areEqual(this.defaultFlag, that.defaultFlag) && Intrinsics.areEqual(this.dub, that.dub) && Intrinsics.areEqual(this.original, that.original) && Intrinsics.areEqual(this.comment, that.comment) && Intrinsics.areEqual(this.lyrics, that.lyrics) && Intrinsics.areEqual(this.karaoke, that.karaoke) && Intrinsics.areEqual(this.forced, that.forced) && Intrinsics.areEqual(this.hearingImpaired, that.hearingImpaired) && Intrinsics.areEqual(this.visualImpaired, that.visualImpaired) && Intrinsics.areEqual(this.cleanEffects, that.cleanEffects) && Intrinsics.areEqual(this.attachedPic, that.attachedPic) && Intrinsics.areEqual(this.timedThumbnails, that.timedThumbnails)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * 31-multiplier chain in equals order, with a null flag counted as 0. Because an Integer hashes
    * to its own value, a null flag and a 0 flag contribute alike.
    */
   @Override
   public int hashCode() {
      Integer defaultValue = this.defaultFlag;
      int timedThumbnailsHash = 0;
      int defaultHash;
      if(defaultValue != null) {
         defaultHash = defaultValue.hashCode();
      } else {
         defaultHash = 0;
      }

      // With defaultFlag 1 and every other flag 0, the chain reaches 1 × 31^11, wrapped to int.
      int afterDefault = defaultHash * 31;
      Integer dubValue = this.dub;
      int dubHash;
      if(dubValue != null) {
         dubHash = dubValue.hashCode();
      } else {
         dubHash = 0;
      }

      int afterDub = 31 * (afterDefault + dubHash);
      Integer originalValue = this.original;
      int originalHash;
      if(originalValue != null) {
         originalHash = originalValue.hashCode();
      } else {
         originalHash = 0;
      }

      int afterOriginal = 31 * (afterDub + originalHash);
      Integer commentValue = this.comment;
      int commentHash;
      if(commentValue != null) {
         commentHash = commentValue.hashCode();
      } else {
         commentHash = 0;
      }

      int afterComment = 31 * (afterOriginal + commentHash);
      Integer lyricsValue = this.lyrics;
      int lyricsHash;
      if(lyricsValue != null) {
         lyricsHash = lyricsValue.hashCode();
      } else {
         lyricsHash = 0;
      }

      int afterLyrics = 31 * (afterComment + lyricsHash);
      Integer karaokeValue = this.karaoke;
      int karaokeHash;
      if(karaokeValue != null) {
         karaokeHash = karaokeValue.hashCode();
      } else {
         karaokeHash = 0;
      }

      int afterKaraoke = 31 * (afterLyrics + karaokeHash);
      Integer forcedValue = this.forced;
      int forcedHash;
      if(forcedValue != null) {
         forcedHash = forcedValue.hashCode();
      } else {
         forcedHash = 0;
      }

      int afterForced = 31 * (afterKaraoke + forcedHash);
      Integer hearingImpairedValue = this.hearingImpaired;
      int hearingImpairedHash;
      if(hearingImpairedValue != null) {
         hearingImpairedHash = hearingImpairedValue.hashCode();
      } else {
         hearingImpairedHash = 0;
      }

      int afterHearingImpaired = 31 * (afterForced + hearingImpairedHash);
      Integer visualImpairedValue = this.visualImpaired;
      int visualImpairedHash;
      if(visualImpairedValue != null) {
         visualImpairedHash = visualImpairedValue.hashCode();
      } else {
         visualImpairedHash = 0;
      }

      int afterVisualImpaired = 31 * (afterHearingImpaired + visualImpairedHash);
      Integer cleanEffectsValue = this.cleanEffects;
      int cleanEffectsHash;
      if(cleanEffectsValue != null) {
         cleanEffectsHash = cleanEffectsValue.hashCode();
      } else {
         cleanEffectsHash = 0;
      }

      int afterCleanEffects = 31 * (afterVisualImpaired + cleanEffectsHash);
      Integer attachedPicValue = this.attachedPic;
      int attachedPicHash;
      if(attachedPicValue != null) {
         attachedPicHash = attachedPicValue.hashCode();
      } else {
         attachedPicHash = 0;
      }

      int afterAttachedPic = 31 * (afterCleanEffects + attachedPicHash);
      Integer timedThumbnailsValue = this.timedThumbnails;
      if(timedThumbnailsValue != null) {
         timedThumbnailsHash = timedThumbnailsValue.hashCode();
      }

      return afterAttachedPic + timedThumbnailsHash;
   }

   @Override
   public String toString() {
      // Labels the output Disposition and prints the first flag under its JSON name default rather
      // than the field name.
      return "Disposition(default=" + this.defaultFlag + ", dub=" + this.dub + ", original=" + this.original + ", comment=" + this.comment + ", lyrics=" + this.lyrics + ", karaoke=" + this.karaoke + ", forced=" + this.forced + ", hearingImpaired=" + this.hearingImpaired + ", visualImpaired=" + this.visualImpaired + ", cleanEffects=" + this.cleanEffects + ", attachedPic=" + this.attachedPic + ", timedThumbnails=" + this.timedThumbnails + ")";
   }
}
