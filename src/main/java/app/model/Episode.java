/*
 * Immutable-from-outside value type for one series episode, filled by Gson or by the constructors.
 * The mask constructor replaces chosen arguments with defaults, and the no-arg constructor uses it
 * to default everything. buildStreamUrl combines the episode id and container extension with
 * server and user details into a playback URL. equals, hashCode and toString cover all eight
 * fields in the same order, data-class style.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

public final class Episode implements Serializable {
   @SerializedName("info")
   private VodInfo info;
   @SerializedName("custom_sid")
   private String customSid;
   @SerializedName("container_extension")
   private String containerExtension;
   @SerializedName("added")
   private String added;
   @SerializedName("season")
   private int season;
   @SerializedName("id")
   private String episodeId;
   @SerializedName("direct_source")
   private String directSource;
   @SerializedName("title")
   private String title;

   /**
    * Throws on a null id, title, containerExtension, customSid, added or directSource. Only info
    * may be null.
    */
   public Episode(String id, String title, String containerExtension, VodInfo info, String customSid, String added, int season, String directSource) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(containerExtension, "containerExtension");
      Intrinsics.checkParameterIsNotNull(customSid, "customSid");
      Intrinsics.checkParameterIsNotNull(added, "added");
      Intrinsics.checkParameterIsNotNull(directSource, "directSource");
      this.episodeId = id;
      this.title = title;
      this.containerExtension = containerExtension;
      this.info = info;
      this.customSid = customSid;
      this.added = added;
      this.season = season;
      this.directSource = directSource;
   }

   // Every parameter whose bit is set in mask falls back to its default value
   public Episode(String id, String title, String containerExtension, VodInfo info, String customSid, String added, int season, String directSource, int mask, DefaultConstructorMarker marker) {
      // Bit 1 stands for id, up to bit 128 for directSource. For example, a mask of 8 keeps every
      // argument except info, which becomes null.
      this((mask & 1) != 0 ? "" : id,
           (mask & 2) != 0 ? "" : title,
           (mask & 4) != 0 ? "" : containerExtension,
           (mask & 8) != 0 ? null : info,
           (mask & 16) != 0 ? "" : customSid,
           (mask & 32) != 0 ? "" : added,
           (mask & 64) != 0 ? 0 : season,
           (mask & 128) != 0 ? "" : directSource);
   }

   public Episode() {
      // A mask of 255 sets all eight bits, so the instance gets empty strings, a null info and
      // season 0 before Gson overwrites the fields it finds.
      this(null, null, null, null, null, null, 0, null, 255, null);
   }

   public final VodInfo getInfo() {
      return this.info;
   }

   public final String buildStreamUrl(UserInfo userInfo, ServerInfo serverInfo) {
      Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
      Intrinsics.checkParameterIsNotNull(serverInfo, "serverInfo");
      String format = "http://%s:%s/series/%s/%s/" + this.episodeId + ".%s";
      Object[] args = new Object[]{serverInfo.getUrl(), serverInfo.getPort(), userInfo.getUsername(), userInfo.getPassword(), this.containerExtension};
      String url = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(url, "java.lang.String.format(this, *args)");
      return url;
   }

   public final int getSeason() {
      return this.season;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // An identical reference skips the field checks and returns true. Any non-Episode, including
      // null, returns false.
      if(this != other) {
         label48: {
            if(other instanceof Episode) {
               Episode that = (Episode)other;
               // Strings and info are compared with null-tolerant equality, info through its own
               // equals, and season by value. Leaving the labelled block by break falls through to
               // true.
               if(Intrinsics.areEqual(this.episodeId, that.episodeId) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.containerExtension, that.containerExtension) && Intrinsics.areEqual(this.info, that.info) && Intrinsics.areEqual(this.customSid, that.customSid) && Intrinsics.areEqual(this.added, that.added) && this.season == that.season && Intrinsics.areEqual(this.directSource, that.directSource)) {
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
    * Standard 31-multiplier chain over the same eight fields that equals compares, with each null
    * counted as 0, so equal episodes hash alike. An episode with all fields null and season 0
    * hashes to 0.
    */
   @Override
   public int hashCode() {
      String idValue = this.episodeId;
      int directSourceHash = 0;
      int idHash;
      if(idValue != null) {
         idHash = idValue.hashCode();
      } else {
         idHash = 0;
      }

      int afterId = 31 * idHash;
      String titleValue = this.title;
      int titleHash;
      if(titleValue != null) {
         titleHash = titleValue.hashCode();
      } else {
         titleHash = 0;
      }

      int afterTitle = 31 * (afterId + titleHash);
      String extensionValue = this.containerExtension;
      int extensionHash;
      if(extensionValue != null) {
         extensionHash = extensionValue.hashCode();
      } else {
         extensionHash = 0;
      }

      int afterExtension = 31 * (afterTitle + extensionHash);
      VodInfo infoValue = this.info;
      int infoHash;
      if(infoValue != null) {
         infoHash = infoValue.hashCode();
      } else {
         infoHash = 0;
      }

      int afterInfo = 31 * (afterExtension + infoHash);
      String customSidValue = this.customSid;
      int customSidHash;
      if(customSidValue != null) {
         customSidHash = customSidValue.hashCode();
      } else {
         customSidHash = 0;
      }

      int afterCustomSid = 31 * (afterInfo + customSidHash);
      String addedValue = this.added;
      int addedHash;
      if(addedValue != null) {
         addedHash = addedValue.hashCode();
      } else {
         addedHash = 0;
      }

      // Folds the added hash and season in one step. The int arithmetic may overflow and wrap
      // silently.
      int afterSeason = 31 * (31 * (afterCustomSid + addedHash) + this.season);
      String directSourceValue = this.directSource;
      if(directSourceValue != null) {
         directSourceHash = directSourceValue.hashCode();
      }

      return afterSeason + directSourceHash;
   }

   @Override
   public String toString() {
      return "Episode(id=" + this.episodeId + ", title=" + this.title + ", containerExtension=" + this.containerExtension + ", info=" + this.info + ", customSid=" + this.customSid + ", added=" + this.added + ", season=" + this.season + ", directSource=" + this.directSource + ")";
   }
}
