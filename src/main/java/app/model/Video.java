/*
 * Holds the properties of one video stream read from JSON. Gson binds each of the 33 fields to a
 * snake_case key through SerializedName. Instances come from the all-arguments constructor or from
 * the no-argument one, which goes through the mask-driven constructor so that every field starts
 * at "", 0, 0L or a new nested object rather than null. Gson uses a no-argument constructor when
 * one exists, so keys missing from the JSON keep those defaults. equals, hashCode and toString all
 * walk the fields in declaration order, so a new field has to be added to each of them and to both
 * field-taking constructors.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the nested TrackDisposition and Tags objects, so
 * it succeeds only if those types are serializable as well.
 */
public final
class Video implements Serializable {

    /**
     * Boxed, so it can be null when set through the all-arguments constructor; the no-argument
     * path sets it to 0.
     */
    @SerializedName("index")
    private Integer index;
    @SerializedName("codec_name")
    private String codecName;

    @SerializedName("codec_long_name")
    private String codecLongName;

    @SerializedName("profile")
    private String profile;

    @SerializedName("codec_type")
    private String codecType;

    @SerializedName("codec_time_base")
    private String codecTimeBase;

    @SerializedName("codec_tag_string")
    private String codecTagString;

    @SerializedName("codec_tag")
    private String codecTag;

    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("coded_width")
    private Integer codedWidth;
    @SerializedName("coded_height")
    private Integer codedHeight;
    /**
     * Stored as an Integer, not a Boolean, so Gson can bind only a numeric JSON value here.
     */
    @SerializedName("has_b_frames")
    private Integer hasBFrames;

    @SerializedName("sample_aspect_ratio")
    private String sampleAspectRatio;

    @SerializedName("display_aspect_ratio")
    private String displayAspectRatio;

    @SerializedName("pix_fmt")
    private String pixFmt;

    @SerializedName("level")
    private Integer level;

    @SerializedName("chroma_location")
    private String chromaLocation;

    @SerializedName("refs")
    private Integer refs;

    /**
     * Held as a String: Gson's string binding accepts a JSON boolean, number or string here and
     * keeps it as text, so callers compare text rather than test a flag.
     */
    @SerializedName("is_avc")
    private String isAvc;

    @SerializedName("nal_length_size")
    private String nalLengthSize;

    /**
     * Kept as unparsed text like the other String fields, so any arithmetic on it needs the caller
     * to parse it first.
     */
    @SerializedName("r_frame_rate")
    private String rFrameRate;

    @SerializedName("avg_frame_rate")
    private String avgFrameRate;

    @SerializedName("time_base")
    private String timeBase;

    @SerializedName("start_pts")
    private Integer startPts;

    @SerializedName("start_time")
    private String startTime;

    /**
     * The only Long field, so values beyond Integer.MAX_VALUE fit here, unlike startPts.
     */
    @SerializedName("duration_ts")
    private Long durationTs;

    @SerializedName("duration")
    private String duration;

    /**
     * A JSON number binds here as its text form, so callers parse it before any numeric use.
     */
    @SerializedName("bit_rate")
    private String bitRate;

    @SerializedName("bits_per_raw_sample")
    private String bitsPerRawSample;

    @SerializedName("nb_frames")
    private String nbFrames;

    /**
     * Nested object; equals and hashCode reach into it through its own equals and hashCode.
     */
    @SerializedName("disposition")
    private TrackDisposition disposition;

    /**
     * The 33rd constructor argument, so its default is controlled by mask2 rather than mask.
     */
    @SerializedName("tags")
    private Tags tags;

    /**
     * Stores each argument exactly as given, with no null checks, so nulls passed here stay null,
     * unlike on the no-argument path.
     */
    public Video(Integer index, String codecName, String codecLongName,
            String profile, String codecType, String codecTimeBase,
            String codecTagString, String codecTag, Integer width, Integer height,
            Integer codedWidth, Integer codedHeight, Integer hasBFrames,
            String sampleAspectRatio, String displayAspectRatio, String pixFmt,
            Integer level, String chromaLocation, Integer refs, String isAvc,
            String nalLengthSize, String rFrameRate, String avgFrameRate, String timeBase,
            Integer startPts, String startTime, Long durationTs, String duration,
            String bitRate, String bitsPerRawSample, String nbFrames, TrackDisposition disposition,
            Tags tags) {
        this.index = index;
        this.codecName = codecName;
        this.codecLongName = codecLongName;
        this.profile = profile;
        this.codecType = codecType;
        this.codecTimeBase = codecTimeBase;
        this.codecTagString = codecTagString;
        this.codecTag = codecTag;
        this.width = width;
        this.height = height;
        this.codedWidth = codedWidth;
        this.codedHeight = codedHeight;
        this.hasBFrames = hasBFrames;
        this.sampleAspectRatio = sampleAspectRatio;
        this.displayAspectRatio = displayAspectRatio;
        this.pixFmt = pixFmt;
        this.level = level;
        this.chromaLocation = chromaLocation;
        this.refs = refs;
        this.isAvc = isAvc;
        this.nalLengthSize = nalLengthSize;
        this.rFrameRate = rFrameRate;
        this.avgFrameRate = avgFrameRate;
        this.timeBase = timeBase;
        this.startPts = startPts;
        this.startTime = startTime;
        this.durationTs = durationTs;
        this.duration = duration;
        this.bitRate = bitRate;
        this.bitsPerRawSample = bitsPerRawSample;
        this.nbFrames = nbFrames;
        this.disposition = disposition;
        this.tags = tags;
    }

    // Default-arguments constructor: each set bit in mask/mask2 replaces the matching argument with its default value.
    public Video(Integer index, String codecName, String codecLongName, String profile, String codecType, String codecTimeBase, String codecTagString, String codecTag, Integer width, Integer height, Integer codedWidth, Integer codedHeight, Integer hasBFrames, String sampleAspectRatio, String displayAspectRatio, String pixFmt, Integer level, String chromaLocation, Integer refs, String isAvc, String nalLengthSize, String rFrameRate, String avgFrameRate, String timeBase, Integer startPts, String startTime, Long durationTs, String duration, String bitRate, String bitsPerRawSample, String nbFrames, TrackDisposition disposition, Tags tags, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit k of mask governs argument k+1: index is bit 0 (1), width is bit 8 (256), and
        // disposition is bit 31 (Integer.MIN_VALUE). For example, mask 768 (256 + 512) with mask2
        // 0 defaults only width and height, to 0. The marker argument is never read.
        this((mask & 1) != 0 ? Integer.valueOf(0) : index, (mask & 2) != 0 ? "" : codecName, (mask & 4) != 0 ? "" : codecLongName, (mask & 8) != 0 ? "" : profile, (mask & 16) != 0 ? "" : codecType, (mask & 32) != 0 ? "" : codecTimeBase, (mask & 64) != 0 ? "" : codecTagString, (mask & 128) != 0 ? "" : codecTag, (mask & 256) != 0 ? Integer.valueOf(0) : width, (mask & 512) != 0 ? Integer.valueOf(0) : height, (mask & 1024) != 0 ? Integer.valueOf(0) : codedWidth, (mask & 2048) != 0 ? Integer.valueOf(0) : codedHeight, (mask & 4096) != 0 ? Integer.valueOf(0) : hasBFrames, (mask & 8192) != 0 ? "" : sampleAspectRatio, (mask & 16384) != 0 ? "" : displayAspectRatio, (32768 & mask) != 0 ? "" : pixFmt, (65536 & mask) != 0 ? Integer.valueOf(0) : level, (131072 & mask) != 0 ? "" : chromaLocation, (mask & 262144) != 0 ? Integer.valueOf(0) : refs, (mask & 524288) != 0 ? "" : isAvc, (mask & 1048576) != 0 ? "" : nalLengthSize, (mask & 2097152) != 0 ? "" : rFrameRate, (mask & 4194304) != 0 ? "" : avgFrameRate, (mask & 8388608) != 0 ? "" : timeBase, (mask & 16777216) != 0 ? Integer.valueOf(0) : startPts, (mask & 33554432) != 0 ? "" : startTime, (mask & 67108864) != 0 ? Long.valueOf(0L) : durationTs, (mask & 134217728) != 0 ? "" : duration, (mask & 268435456) != 0 ? "" : bitRate, (mask & 536870912) != 0 ? "" : bitsPerRawSample, (mask & 1073741824) != 0 ? "" : nbFrames, (mask & Integer.MIN_VALUE) != 0 ? new TrackDisposition(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null) : disposition, (mask2 & 1) != 0 ? new Tags() : tags);
    }

    public Video() {
        // Mask -1 has all 32 bits set, so every argument from index through disposition takes its
        // default, and mask2 = 1 covers tags. All the nulls passed here are therefore discarded.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 1, null);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference returns true at once, without comparing any fields.
        if (this != obj) {
            // A null obj or any other type fails instanceof and ends in false.
            if (obj instanceof Video) {
                Video video = (Video) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so ""
                // and null differ. The chain stops at the first field that does not match.
                if (!Intrinsics.areEqual(this.index, video.index) || !Intrinsics.areEqual(this.codecName, video.codecName) || !Intrinsics.areEqual(this.codecLongName, video.codecLongName) || !Intrinsics.areEqual(this.profile, video.profile) || !Intrinsics.areEqual(this.codecType, video.codecType) || !Intrinsics.areEqual(this.codecTimeBase, video.codecTimeBase) || !Intrinsics.areEqual(this.codecTagString, video.codecTagString) || !Intrinsics.areEqual(this.codecTag, video.codecTag) || !Intrinsics.areEqual(this.width, video.width) || !Intrinsics.areEqual(this.height, video.height) || !Intrinsics.areEqual(this.codedWidth, video.codedWidth) || !Intrinsics.areEqual(this.codedHeight, video.codedHeight) || !Intrinsics.areEqual(this.hasBFrames, video.hasBFrames) || !Intrinsics.areEqual(this.sampleAspectRatio, video.sampleAspectRatio) || !Intrinsics.areEqual(this.displayAspectRatio, video.displayAspectRatio) || !Intrinsics.areEqual(this.pixFmt, video.pixFmt) || !Intrinsics.areEqual(this.level, video.level) || !Intrinsics.areEqual(this.chromaLocation, video.chromaLocation) || !Intrinsics.areEqual(this.refs, video.refs) || !Intrinsics.areEqual(this.isAvc, video.isAvc) || !Intrinsics.areEqual(this.nalLengthSize, video.nalLengthSize) || !Intrinsics.areEqual(this.rFrameRate, video.rFrameRate) || !Intrinsics.areEqual(this.avgFrameRate, video.avgFrameRate) || !Intrinsics.areEqual(this.timeBase, video.timeBase) || !Intrinsics.areEqual(this.startPts, video.startPts) || !Intrinsics.areEqual(this.startTime, video.startTime) || !Intrinsics.areEqual(this.durationTs, video.durationTs) || !Intrinsics.areEqual(this.duration, video.duration) || !Intrinsics.areEqual(this.bitRate, video.bitRate) || !Intrinsics.areEqual(this.bitsPerRawSample, video.bitsPerRawSample) || !Intrinsics.areEqual(this.nbFrames, video.nbFrames) || !Intrinsics.areEqual(this.disposition, video.disposition) || !Intrinsics.areEqual(this.tags, video.tags)) {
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
        Integer index = this.index;
        // Builds the hash by Horner's scheme: each step adds a field's hash (0 for null) to the
        // running value and multiplies by 31, with int overflow wrapping. If every field is null,
        // each step yields 0 and the result is 0.
        int indexHash = ((index != null ? index.hashCode() : 0) + 0) * 31;
        String codecName = this.codecName;
        int codecNameHash = ((codecName != null ? codecName.hashCode() : 0) + indexHash) * 31;
        String codecLongName = this.codecLongName;
        int codecLongNameHash = ((codecLongName != null ? codecLongName.hashCode() : 0) + codecNameHash) * 31;
        String profile = this.profile;
        int profileHash = ((profile != null ? profile.hashCode() : 0) + codecLongNameHash) * 31;
        String codecType = this.codecType;
        int codecTypeHash = ((codecType != null ? codecType.hashCode() : 0) + profileHash) * 31;
        String codecTimeBase = this.codecTimeBase;
        int codecTimeBaseHash = ((codecTimeBase != null ? codecTimeBase.hashCode() : 0) + codecTypeHash) * 31;
        String codecTagString = this.codecTagString;
        int codecTagStringHash = ((codecTagString != null ? codecTagString.hashCode() : 0) + codecTimeBaseHash) * 31;
        String codecTag = this.codecTag;
        int codecTagHash = ((codecTag != null ? codecTag.hashCode() : 0) + codecTagStringHash) * 31;
        Integer width = this.width;
        int widthHash = ((width != null ? width.hashCode() : 0) + codecTagHash) * 31;
        Integer height = this.height;
        int heightHash = ((height != null ? height.hashCode() : 0) + widthHash) * 31;
        Integer codedWidth = this.codedWidth;
        int codedWidthHash = ((codedWidth != null ? codedWidth.hashCode() : 0) + heightHash) * 31;
        Integer codedHeight = this.codedHeight;
        int codedHeightHash = ((codedHeight != null ? codedHeight.hashCode() : 0) + codedWidthHash) * 31;
        Integer hasBFrames = this.hasBFrames;
        int hasBFramesHash = ((hasBFrames != null ? hasBFrames.hashCode() : 0) + codedHeightHash) * 31;
        String sampleAspectRatio = this.sampleAspectRatio;
        int sampleAspectRatioHash = ((sampleAspectRatio != null ? sampleAspectRatio.hashCode() : 0) + hasBFramesHash) * 31;
        String displayAspectRatio = this.displayAspectRatio;
        int displayAspectRatioHash = ((displayAspectRatio != null ? displayAspectRatio.hashCode() : 0) + sampleAspectRatioHash) * 31;
        String pixFmt = this.pixFmt;
        int pixFmtHash = ((pixFmt != null ? pixFmt.hashCode() : 0) + displayAspectRatioHash) * 31;
        Integer level = this.level;
        int levelHash = ((level != null ? level.hashCode() : 0) + pixFmtHash) * 31;
        String chromaLocation = this.chromaLocation;
        int chromaLocationHash = ((chromaLocation != null ? chromaLocation.hashCode() : 0) + levelHash) * 31;
        Integer refs = this.refs;
        int refsHash = ((refs != null ? refs.hashCode() : 0) + chromaLocationHash) * 31;
        String isAvc = this.isAvc;
        int isAvcHash = ((isAvc != null ? isAvc.hashCode() : 0) + refsHash) * 31;
        String nalLengthSize = this.nalLengthSize;
        int nalLengthSizeHash = ((nalLengthSize != null ? nalLengthSize.hashCode() : 0) + isAvcHash) * 31;
        String rFrameRate = this.rFrameRate;
        int rFrameRateHash = ((rFrameRate != null ? rFrameRate.hashCode() : 0) + nalLengthSizeHash) * 31;
        String avgFrameRate = this.avgFrameRate;
        int avgFrameRateHash = ((avgFrameRate != null ? avgFrameRate.hashCode() : 0) + rFrameRateHash) * 31;
        String timeBase = this.timeBase;
        int timeBaseHash = ((timeBase != null ? timeBase.hashCode() : 0) + avgFrameRateHash) * 31;
        Integer startPts = this.startPts;
        int startPtsHash = ((startPts != null ? startPts.hashCode() : 0) + timeBaseHash) * 31;
        String startTime = this.startTime;
        int startTimeHash = ((startTime != null ? startTime.hashCode() : 0) + startPtsHash) * 31;
        Long durationTs = this.durationTs;
        // Long.hashCode folds the high and low 32 bits together, so a durationTs above the int
        // range still affects the hash.
        int durationTsHash = ((durationTs != null ? durationTs.hashCode() : 0) + startTimeHash) * 31;
        String duration = this.duration;
        int durationHash = ((duration != null ? duration.hashCode() : 0) + durationTsHash) * 31;
        String bitRate = this.bitRate;
        int bitRateHash = ((bitRate != null ? bitRate.hashCode() : 0) + durationHash) * 31;
        String bitsPerRawSample = this.bitsPerRawSample;
        int bitsPerRawSampleHash = ((bitsPerRawSample != null ? bitsPerRawSample.hashCode() : 0) + bitRateHash) * 31;
        String nbFrames = this.nbFrames;
        int nbFramesHash = ((nbFrames != null ? nbFrames.hashCode() : 0) + bitsPerRawSampleHash) * 31;
        TrackDisposition disposition = this.disposition;
        // disposition and tags enter through their own hashCode, so the equal-objects-equal-hashes
        // contract holds here only if theirs holds too.
        int dispositionHash = ((disposition != null ? disposition.hashCode() : 0) + nbFramesHash) * 31;
        Tags tags = this.tags;
        // tags is added after the last multiply by 31. If tags has hash h and every other field is
        // null, the result is exactly h.
        return dispositionHash + (tags != null ? tags.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels use the Java field names, not the JSON keys. Null fields print as "null", and the
        // nested objects print through their own toString.
        return "Video(index=" + this.index + ", codecName=" + this.codecName + ", codecLongName=" + this.codecLongName + ", profile=" + this.profile + ", codecType=" + this.codecType + ", codecTimeBase=" + this.codecTimeBase + ", codecTagString=" + this.codecTagString + ", codecTag=" + this.codecTag + ", width=" + this.width + ", height=" + this.height + ", codedWidth=" + this.codedWidth + ", codedHeight=" + this.codedHeight + ", hasBFrames=" + this.hasBFrames + ", sampleAspectRatio=" + this.sampleAspectRatio + ", displayAspectRatio=" + this.displayAspectRatio + ", pixFmt=" + this.pixFmt + ", level=" + this.level + ", chromaLocation=" + this.chromaLocation + ", refs=" + this.refs + ", isAvc=" + this.isAvc + ", nalLengthSize=" + this.nalLengthSize + ", rFrameRate=" + this.rFrameRate + ", avgFrameRate=" + this.avgFrameRate + ", timeBase=" + this.timeBase + ", startPts=" + this.startPts + ", startTime=" + this.startTime + ", durationTs=" + this.durationTs + ", duration=" + this.duration + ", bitRate=" + this.bitRate + ", bitsPerRawSample=" + this.bitsPerRawSample + ", nbFrames=" + this.nbFrames + ", disposition=" + this.disposition + ", tags=" + this.tags + ')';
    }
}
