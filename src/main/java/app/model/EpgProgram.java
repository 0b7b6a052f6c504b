/*
 * Stores one scheduled programme, with title, description, start/stop strings and millisecond
 * timestamps, tied to a channel, as a Realm object that Gson can also fill from JSON. Persisted
 * fields go through the realmGet$/realmSet$ accessors so a managed proxy can redirect them to the
 * database. The public getters and setters wrap those accessors. The time checks compare the
 * stored timestamps with a clock to classify the programme as future, airing or scheduled with a
 * sort index. A mask constructor supplies defaults: empty strings, zero timestamps, an empty
 * channel list and a sort index of -1.
 */
package app.model;

import android.content.Context;

import app.cache.CacheHelpersKt;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_model_EpgProgramRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public class EpgProgram extends RealmObject implements app_model_EpgProgramRealmProxyInterface {
   /**
    * Carries no serialization annotation. It is assigned directly in the constructor and read
    * directly by getChannel, bypassing the realm accessors.
    */
   private LiveStream channel;
   @SerializedName("channel_id")
   private String channelId;
   private RealmList<LiveStream> channels;
   @SerializedName("description")
   private String description;
   @SerializedName("end")
   private String end;
   /**
    * Realm primary key, also read from the JSON id. The mask constructor defaults it to an empty
    * string, never null.
    */
   @PrimaryKey
   @SerializedName("id")
   private String id;
   /**
    * Path checked by isDownloaded. It stays null unless set.
    */
   private String localPath;
   /**
    * Stored under the column name jobId. The value -1, the mask default, marks an unassigned index
    * for hasFutureSortIndex.
    */
   @RealmField("jobId")
   private int sortIndex;
   @SerializedName("start")
   private String start;
   /**
    * Compared directly with System.currentTimeMillis() and nowMillis(), so both timestamps are
    * handled as epoch milliseconds.
    */
   @SerializedName("start_timestamp")
   private long startTimestamp;
   @SerializedName("stop_timestamp")
   private long stopTimestamp;
   @SerializedName("title")
   private String title;

   public EpgProgram() {
      // A mask of 4095 sets all twelve low bits, so every argument is replaced by its default.
      // That gives empty id/title/start/end/description/channelId, zero timestamps, a null channel
      // and localPath, a new empty RealmList and sortIndex -1.
      this(null, null, null, null, null, null, 0L, 0L, null, null, null, 0, 4095, null);
      if(this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

   }

   /**
    * The null checks throw before any field is written when id, start, end, description or
    * channels is null. Title, channelId, channel and localPath may be null.
    */
   public EpgProgram(String id, String title, String start, String end, String description, String channelId, long startTimestamp, long stopTimestamp, LiveStream channel, RealmList<LiveStream> channels, String localPath, int sortIndex) {
      super();
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(start, "start");
      Intrinsics.checkParameterIsNotNull(end, "end");
      Intrinsics.checkParameterIsNotNull(description, "description");
      Intrinsics.checkParameterIsNotNull(channels, "channels");
      // Binding the proxy context must come before the realmSet$ calls below, so that a proxy's
      // overridden setters have their context when they run.
      if(this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

      this.realmSet$id(id);
      this.realmSet$title(title);
      this.realmSet$start(start);
      this.realmSet$end(end);
      this.realmSet$description(description);
      this.realmSet$channelId(channelId);
      this.realmSet$startTimestamp(startTimestamp);
      this.realmSet$stopTimestamp(stopTimestamp);
      // The only field set without its accessor, matching getChannel, which also reads it
      // directly.
      this.channel = channel;
      this.realmSet$channels(channels);
      this.realmSet$localPath(localPath);
      this.realmSet$sortIndex(sortIndex);
   }

   // Every parameter whose bit is set in mask falls back to its default value
   public EpgProgram(String id, String title, String start, String end, String description, String channelId, long startTimestamp, long stopTimestamp, LiveStream channel, RealmList channels, String localPath, int sortIndex, int mask, DefaultConstructorMarker marker) {
      // Each bit selects one parameter in declaration order, bit 1 for id up to bit 2048 for
      // sortIndex. For example, a mask of 2048 keeps every passed value except sortIndex, which
      // becomes -1.
      this((mask & 1) != 0 ? "" : id,
           (mask & 2) != 0 ? "" : title,
           (mask & 4) != 0 ? "" : start,
           (mask & 8) != 0 ? "" : end,
           (mask & 16) != 0 ? "" : description,
           (mask & 32) != 0 ? "" : channelId,
           (mask & 64) != 0 ? 0L : startTimestamp,
           (mask & 128) != 0 ? 0L : stopTimestamp,
           (mask & 256) != 0 ? null : channel,
           (mask & 512) != 0 ? new RealmList() : channels,
           (mask & 1024) != 0 ? null : localPath,
           (mask & 2048) != 0 ? -1 : sortIndex);
      if(this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }
   }

   public final boolean hasFutureSortIndex() {
      // True only when isValid() holds, a sort index has been assigned, and the start is still ahead of
      // nowMillis().
      return !this.isValid()?false:this.realmGet$sortIndex() != -1 && this.getStartTimestamp() > CacheHelpersKt.nowMillis();
   }

   /**
    * Both ends are inclusive, so a programme counts as airing at exactly its start or stop
    * millisecond. This method uses System.currentTimeMillis, not nowMillis.
    */
   public final boolean isAiringNow() {
      boolean airing = false;
      long now = System.currentTimeMillis();
      // An object that fails isValid() is reported as not airing without its timestamps being
      // read.
      if(this.isValid()) {
         long startTime = this.getStartTimestamp();
         long stopTime = this.getStopTimestamp();
         airing = false;
         // With start 1000 and stop 2000, a now of 2000 yields true, while a now of 2001 or 999
         // yields false.
         if(startTime <= now) {
            airing = false;
            if(stopTime >= now) {
               airing = true;
            }
         }
      }

      return airing;
   }

   /**
    * True only when localPath is non-null and names an existing regular file. A directory or a
    * missing path gives false. The context is only checked for null.
    */
   public final boolean isDownloaded(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      boolean downloaded;
      if(this.realmGet$localPath() != null && (new File(this.realmGet$localPath())).isFile()) {
         downloaded = true;
      } else {
         downloaded = false;
      }

      return downloaded;
   }

   /**
    * The comparison is strict, so a start equal to nowMillis() gives false, as does an object that
    * fails isValid().
    */
   public final boolean startsInFuture() {
      boolean future;
      // Compares against nowMillis(), while isAiringNow uses the system clock directly.
      if(this.isValid() && this.getStartTimestamp() > CacheHelpersKt.nowMillis()) {
         future = true;
      } else {
         future = false;
      }

      return future;
   }

   @Override
   public void realmSet$id(String id) {
      this.id = id;
   }

   @Override
   public void realmSet$channelId(String channelId) {
      this.channelId = channelId;
   }

   /**
    * Reads the raw field. The public getters call these accessors rather than the fields so that a
    * managed proxy's override supplies the stored value.
    */
   @Override
   public int realmGet$sortIndex() {
      return this.sortIndex;
   }

   @Override
   public String realmGet$description() {
      return this.description;
   }

   /**
    * Takes a raw RealmList, while the field and the constructor use RealmList<LiveStream>.
    */
   @Override
   public void realmSet$channels(RealmList channels) {
      this.channels = channels;
   }

   @Override
   public void realmSet$title(String title) {
      this.title = title;
   }

   @Override
   public long realmGet$startTimestamp() {
      return this.startTimestamp;
   }

   @Override
   public void realmSet$startTimestamp(long startTimestamp) {
      this.startTimestamp = startTimestamp;
   }

   @Override
   public String realmGet$localPath() {
      return this.localPath;
   }

   @Override
   public String realmGet$title() {
      return this.title;
   }

   @Override
   public void realmSet$sortIndex(int sortIndex) {
      this.sortIndex = sortIndex;
   }

   @Override
   public void realmSet$stopTimestamp(long stopTimestamp) {
      this.stopTimestamp = stopTimestamp;
   }

   @Override
   public String realmGet$channelId() {
      return this.channelId;
   }

   @Override
   public String realmGet$id() {
      return this.id;
   }

   @Override
   public void realmSet$localPath(String localPath) {
      this.localPath = localPath;
   }

   @Override
   public void realmSet$description(String description) {
      this.description = description;
   }

   @Override
   public void realmSet$start(String start) {
      this.start = start;
   }

   @Override
   public RealmList realmGet$channels() {
      return this.channels;
   }

   @Override
   public long realmGet$stopTimestamp() {
      return this.stopTimestamp;
   }

   @Override
   public String realmGet$end() {
      return this.end;
   }

   @Override
   public String realmGet$start() {
      return this.start;
   }

   @Override
   public void realmSet$end(String end) {
      this.end = end;
   }

   public final LiveStream getChannel() {
      return this.channel;
   }

   public String getChannelId() {
      return this.realmGet$channelId();
   }

   public String getDescription() {
      return this.realmGet$description();
   }

   public String getEnd() {
      return this.realmGet$end();
   }

   public final String getLocalPath() {
      return this.realmGet$localPath();
   }

   /**
    * Elapsed time over duration, scaled to a percentage and truncated. With start 1000, stop 3000
    * and now 2000, that is 1000/2000 = 0.5, giving 50. The result is not clamped: it goes negative
    * before the start and past 100 after the stop. When stop equals start, the double division
    * yields Integer.MAX_VALUE after the start, 0 at exactly the start (NaN) and Integer.MIN_VALUE
    * before it.
    */
   public final int getProgressPercent() {
      long duration = this.getStopTimestamp() - this.getStartTimestamp();
      double elapsed = (double)(System.currentTimeMillis() - this.getStartTimestamp());
      double total = (double)duration;
      return (int)((float)(elapsed / total) * 100.0F);
   }

   public String getStart() {
      return this.realmGet$start();
   }

   public long getStartTimestamp() {
      return this.realmGet$startTimestamp();
   }

   public long getStopTimestamp() {
      return this.realmGet$stopTimestamp();
   }

   public final int getSortIndex() {
      return this.realmGet$sortIndex();
   }

   public String getTitle() {
      return this.realmGet$title();
   }

   public void setChannelId(String channelId) {
      this.realmSet$channelId(channelId);
   }

   public void setDescription(String description) {
      // This setter and the other checked setters throw on null, keeping start, end, description
      // and id non-null once set through them.
      Intrinsics.checkParameterIsNotNull(description, "<set-?>");
      this.realmSet$description(description);
   }

   public void setEnd(String end) {
      Intrinsics.checkParameterIsNotNull(end, "<set-?>");
      this.realmSet$end(end);
   }

   public final void setLocalPath(String localPath) {
      this.realmSet$localPath(localPath);
   }

   /**
    * Writes the id field, which is the Realm primary key.
    */
   public void setProgramId(String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.realmSet$id(id);
   }

   public final void setSortIndex(int sortIndex) {
      this.realmSet$sortIndex(sortIndex);
   }

   public void setStart(String start) {
      Intrinsics.checkParameterIsNotNull(start, "<set-?>");
      this.realmSet$start(start);
   }

   public void setStartTimestamp(long startTimestamp) {
      this.realmSet$startTimestamp(startTimestamp);
   }

   public void setStopTimestamp(long stopTimestamp) {
      this.realmSet$stopTimestamp(stopTimestamp);
   }

   public void setTitle(String title) {
      this.realmSet$title(title);
   }

   @Override
   public String toString() {
      // Prints only the start/end strings and the two timestamps. Title, description and ids are
      // left out.
      return "Start " + this.getStart() + " End " + this.getEnd() + " StartTimeStamp " + this.getStartTimestamp() + " StopTimeStamp " + this.getStopTimestamp();
   }
}
