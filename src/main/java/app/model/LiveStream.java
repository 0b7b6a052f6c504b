/*
 * Holds one stream from a server's stream list, mapped from JSON by Gson and stored by Realm. It
 * builds its playback URL from a ServerInfo and a UserInfo, and loads its programme-guide entries
 * on first request. Those entries are filtered by a time window kept in static fields and set
 * through the companion, so the window should be set before getEpgPrograms is first called on an
 * instance. Each instance keeps its first result, so later window changes do not reach streams
 * that have already loaded.
 */
package app.model;

import app.cache.CacheHelpersKt;
import com.google.gson.annotations.SerializedName;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

/**
 * An object class that holds model for each item in category list.
 * Each category member holds data of the channels.(ex:id,name,icon etc)
 *
 */
public class LiveStream extends RealmObject {


    /**
     * Primary key, so Realm stores one row per stream_id.
     */
    @PrimaryKey
    @SerializedName("stream_id")
    private int streamId;
    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_type")
    private String streamType;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("added")
    private long added;
    @SerializedName("category_id")
    private long categoryId;
    @SerializedName("custom_sid")
    private String customSid;
    @SerializedName("direct_source")
    private String directSource;

    /**
     * Matched against EpgProgram.channelId when guide entries are queried.
     */
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    @SerializedName("tv_archive")
    private int tvArchive;
    @SerializedName("tv_archive_duration")
    private int tvArchiveDuration;

    /**
     * Boxed, so it can be null when set from outside; the constructor starts it at 0.
     */
    @SerializedName("series_no")
    private Integer seriesNo;
    @SerializedName("container_extension")
    private String containerExtension;

    /**
     * Stored in the Realm column "isFavorite"; the flag marks the stream as a favourite.
     */
    @RealmField("isFavorite")
    private boolean selected;

    /**
     * Backlink filled by Realm with every EpgProgram whose "channels" field points at this stream,
     * which is why it is final and starts as null.
     */
    @LinkingObjects("channels")
    private final RealmResults<EpgProgram> events = null;

    /**
     * Not persisted; holds the result of the first getEpgPrograms call on this instance.
     */
    @Ignore
    private RealmResults<EpgProgram> epgPrograms;

    /**
     * Empty strings keep URL building and display free of nulls until Gson or Realm fill the
     * fields.
     */
    public LiveStream() {
        this.streamType = "";
        this.streamIcon = "";
        this.customSid = "";
        this.directSource = "";
        this.seriesNo = 0;
        this.containerExtension = "";
    }

    /**
     * Same as {@link #channelUrl(UserInfo, ServerInfo, String)} with "ts" as the live extension.
     */
    public String channelUrl(UserInfo userInfo, ServerInfo serverInfo) {
        return channelUrl(userInfo, serverInfo, "ts");
    }

    /**
     * This function will generate an URL by the stream_id, and userInfo, and serverInfo.
     * Radio streams use the live path; live streams take liveExt as extension,
     * other streams their container extension.
     */
    public String channelUrl(UserInfo userInfo, ServerInfo serverInfo, String liveExt) {

        String streamType;

        // Radio streams are served under the live path and therefore also get liveExt.
        if ("radio_streams".equals(this.streamType)) {
            streamType = "live";
        } else {
            streamType = this.streamType;
        }

        final String streamUrl = "http://%s:%s/" + streamType + "/%s/%s/" + streamId + ".%s";
        if ("live".equals(streamType)) {
            return String.format(streamUrl, serverInfo.getUrl(), serverInfo.getPort(), userInfo.getUsername(), userInfo.getPassword(), liveExt);
        }

        return String.format(streamUrl, serverInfo.getUrl(), serverInfo.getPort(), userInfo.getUsername(), userInfo.getPassword(), containerExtension);
    }

    /**
     * Prevents making new query for epg data every time
     */
    public RealmResults<EpgProgram> getEpgPrograms() {
        // Built only once per instance, so the static window is read only on the first call.
        if (epgPrograms == null) {
            RealmQuery<EpgProgram> epgProgramsQuery = Realm.getDefaultInstance().where(EpgProgram.class).equalTo("channelId", epgChannelId);

            // A value of 0 or below means no lower bound; otherwise entries starting at or after
            // minStartTime are kept, or entries already airing (start before now and stop after
            // now).
            if (minStartTime > 0 && epgProgramsQuery != null) {
                epgProgramsQuery.greaterThanOrEqualTo("startTimestamp", minStartTime).or().beginGroup().lessThan("startTimestamp", CacheHelpersKt.nowMillis()).and().greaterThan("stopTimestamp", CacheHelpersKt.nowMillis()).endGroup();
            }

            // Caps the window by stop time only when maxStopTime is positive.
            if (maxStopTime > 0 && epgProgramsQuery != null) {
                epgProgramsQuery.lessThanOrEqualTo("stopTimestamp", maxStopTime);
            }

            // Ascending start time gives the guide in airing order.
            if (epgProgramsQuery != null)
                epgProgramsQuery.sort("startTimestamp", Sort.ASCENDING);

            epgPrograms = epgProgramsQuery != null ? epgProgramsQuery.findAll() : null;
        }
        return epgPrograms;
    }

    public int getNum() {
        return num;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamType() {
        return streamType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    /**
     * Shared by every LiveStream; 0 leaves that side of the window open.
     */
    private static long minStartTime;
    private static long maxStopTime;

    /**
     * The only Companion instance, because its constructor is private; it is the sole way to set
     * the static window.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final void setMaxStopTime(long time) {
            LiveStream.maxStopTime = time;
        }

        public final void setMinStartTime(long time) {
            LiveStream.minStartTime = time;
        }
    }
}
