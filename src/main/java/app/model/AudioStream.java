/*
 * Serializable value type describing one audio track, with each field bound through Gson's
 * SerializedName to a key of the track's JSON. Values such as sample rate and bit rate stay as
 * text, while index, channel and timing counts are nullable Integers. Construction goes through a
 * bitmask constructor that swaps in defaults ("" for text, 0 for numbers, fresh TrackDisposition
 * and Tags) for the chosen arguments, and the no-arg constructor defaults all of them. equals,
 * hashCode and toString cover the same 25 fields in declaration order, so two streams are equal
 * only when every field matches.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStream implements Serializable {

    /**
     * Gson builds instances through the no-arg constructor and then sets only the keys present in
     * the JSON, so an absent key keeps its default ("" or 0) instead of becoming null.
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

    @SerializedName("sample_fmt")
    private String sampleFmt;

    /**
     * Kept as text, unlike channels below; parse it before doing any arithmetic.
     */
    @SerializedName("sample_rate")
    private String sampleRate;

    /**
     * Boxed so it can hold null; equals and hashCode treat null as a value of its own.
     */
    @SerializedName("channels")
    private Integer channels;

    @SerializedName("channel_layout")
    private String channelLayout;

    @SerializedName("bits_per_sample")
    private Integer bitsPerSample;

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

    @SerializedName("duration_ts")
    private Integer durationTs;

    @SerializedName("duration")
    private String duration;

    @SerializedName("bit_rate")
    private String bitRate;

    @SerializedName("max_bit_rate")
    private String maxBitRate;

    @SerializedName("nb_frames")
    private String nbFrames;

    /**
     * Nested objects; their own equals and hashCode take part in this class's equality and hash.
     */
    @SerializedName("disposition")
    private TrackDisposition disposition;

    @SerializedName("tags")
    private Tags tags;

    /**
     * Stores every argument exactly as given, nulls included; no checks are made.
     */
    public AudioStream(Integer index, String codecName, String codecLongName, String profile, String codecType, String codecTimeBase, String codecTagString, String codecTag, String sampleFmt, String sampleRate, Integer channels, String channelLayout, Integer bitsPerSample, String rFrameRate, String avgFrameRate, String timeBase, Integer startPts, String startTime, Integer durationTs, String duration, String bitRate, String maxBitRate, String nbFrames, TrackDisposition disposition, Tags tags) {
        this.index = index;
        this.codecName = codecName;
        this.codecLongName = codecLongName;
        this.profile = profile;
        this.codecType = codecType;
        this.codecTimeBase = codecTimeBase;
        this.codecTagString = codecTagString;
        this.codecTag = codecTag;
        this.sampleFmt = sampleFmt;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.channelLayout = channelLayout;
        this.bitsPerSample = bitsPerSample;
        this.rFrameRate = rFrameRate;
        this.avgFrameRate = avgFrameRate;
        this.timeBase = timeBase;
        this.startPts = startPts;
        this.startTime = startTime;
        this.durationTs = durationTs;
        this.duration = duration;
        this.bitRate = bitRate;
        this.maxBitRate = maxBitRate;
        this.nbFrames = nbFrames;
        this.disposition = disposition;
        this.tags = tags;
    }

    // Default-arguments constructor: every set bit in mask replaces the matching argument with its default
    public AudioStream(Integer index, String codecName, String codecLongName, String profile, String codecType, String codecTimeBase, String codecTagString, String codecTag, String sampleFmt, String sampleRate, Integer channels, String channelLayout, Integer bitsPerSample, String rFrameRate, String avgFrameRate, String timeBase, Integer startPts, String startTime, Integer durationTs, String duration, String bitRate, String maxBitRate, String nbFrames, TrackDisposition disposition, Tags tags, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit n of mask, counting from 0, stands for the n-th parameter. For example, mask 0x202
        // defaults codecName (bit 1) and sampleRate (bit 9) to "" and keeps every other argument.
        // The disposition default is a TrackDisposition built from twelve nulls and 4095, a value
        // with exactly its low twelve bits set.
        this((mask & 1) != 0 ? Integer.valueOf(0) : index,
                (mask & 2) != 0 ? "" : codecName,
                (mask & 4) != 0 ? "" : codecLongName,
                (mask & 8) != 0 ? "" : profile,
                (mask & 0x10) != 0 ? "" : codecType,
                (mask & 0x20) != 0 ? "" : codecTimeBase,
                (mask & 0x40) != 0 ? "" : codecTagString,
                (mask & 0x80) != 0 ? "" : codecTag,
                (mask & 0x100) != 0 ? "" : sampleFmt,
                (mask & 0x200) != 0 ? "" : sampleRate,
                (mask & 0x400) != 0 ? Integer.valueOf(0) : channels,
                (mask & 0x800) != 0 ? "" : channelLayout,
                (mask & 0x1000) != 0 ? Integer.valueOf(0) : bitsPerSample,
                (mask & 0x2000) != 0 ? "" : rFrameRate,
                (mask & 0x4000) != 0 ? "" : avgFrameRate,
                (mask & 0x8000) != 0 ? "" : timeBase,
                (mask & 0x10000) != 0 ? Integer.valueOf(0) : startPts,
                (mask & 0x20000) != 0 ? "" : startTime,
                (mask & 0x40000) != 0 ? Integer.valueOf(0) : durationTs,
                (mask & 0x80000) != 0 ? "" : duration,
                (mask & 0x100000) != 0 ? "" : bitRate,
                (mask & 0x200000) != 0 ? "" : maxBitRate,
                (mask & 0x400000) != 0 ? "" : nbFrames,
                (mask & 0x800000) != 0
                        ? new TrackDisposition(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null)
                        : disposition,
                (mask & 0x1000000) != 0 ? new Tags() : tags);
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31: it starts from index's hash, then for each later field adds
        // that field's hash (0 for null) and multiplies by 31; tags is added last with no
        // multiply. Int overflow wraps silently.
        Integer number = this.index;
        int result = (number != null ? number.hashCode() : 0) * 31;
        String text = this.codecName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.codecLongName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.profile;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.codecType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.codecTimeBase;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.codecTagString;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.codecTag;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.sampleFmt;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.sampleRate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.channels;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.channelLayout;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.bitsPerSample;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.rFrameRate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.avgFrameRate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.timeBase;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.startPts;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.startTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.durationTs;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.duration;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.bitRate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.maxBitRate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.nbFrames;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        TrackDisposition disposition = this.disposition;
        result = (result + (disposition != null ? disposition.hashCode() : 0)) * 31;
        Tags tags = this.tags;
        // Worked case: with only disposition non-null the result is disposition.hashCode() * 31,
        // and with only tags set it is tags.hashCode().
        return result + (tags != null ? tags.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label reads "Audio" rather than the class name; null fields print as "null" and the
        // nested objects print through their own toString.
        return "Audio(index=" + index + ", codecName=" + codecName + ", codecLongName=" + codecLongName + ", profile=" + profile + ", codecType=" + codecType + ", codecTimeBase=" + codecTimeBase + ", codecTagString=" + codecTagString + ", codecTag=" + codecTag + ", sampleFmt=" + sampleFmt + ", sampleRate=" + sampleRate + ", channels=" + channels + ", channelLayout=" + channelLayout + ", bitsPerSample=" + bitsPerSample + ", rFrameRate=" + rFrameRate + ", avgFrameRate=" + avgFrameRate + ", timeBase=" + timeBase + ", startPts=" + startPts + ", startTime=" + startTime + ", durationTs=" + durationTs + ", duration=" + duration + ", bitRate=" + bitRate + ", maxBitRate=" + maxBitRate + ", nbFrames=" + nbFrames + ", disposition=" + disposition + ", tags=" + tags + ")";
    }

    public AudioStream(){
        // 0x1ffffff has its low 25 bits set, one for each parameter, so every field gets its
        // default: index and the other Integers become 0, every string becomes "", and disposition
        // and tags get fresh objects. No field stays null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0x1ffffff, null);
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first; after that, any non-AudioStream, including null, is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof AudioStream)) {
            return false;
        } else {
            AudioStream that = (AudioStream)other;
            // Intrinsics.areEqual is null-safe: two nulls match, and otherwise the first value's
            // equals decides. It compares the same fields hashCode uses, which keeps the two
            // consistent.
            if (Intrinsics.areEqual(this.index, that.index) && Intrinsics.areEqual(this.codecName, that.codecName) && Intrinsics.areEqual(this.codecLongName, that.codecLongName) && Intrinsics.areEqual(this.profile, that.profile) && Intrinsics.areEqual(this.codecType, that.codecType) && Intrinsics.areEqual(this.codecTimeBase, that.codecTimeBase) && Intrinsics.areEqual(this.codecTagString, that.codecTagString) && Intrinsics.areEqual(this.codecTag, that.codecTag) && Intrinsics.areEqual(this.sampleFmt, that.sampleFmt) && Intrinsics.areEqual(this.sampleRate, that.sampleRate) && Intrinsics.areEqual(this.channels, that.channels) && Intrinsics.areEqual(this.channelLayout, that.channelLayout) && Intrinsics.areEqual(this.bitsPerSample, that.bitsPerSample) && Intrinsics.areEqual(this.rFrameRate, that.rFrameRate) && Intrinsics.areEqual(this.avgFrameRate, that.avgFrameRate) && Intrinsics.areEqual(this.timeBase, that.timeBase) && Intrinsics.areEqual(this.startPts, that.startPts) && Intrinsics.areEqual(this.startTime, that.startTime) && Intrinsics.areEqual(this.durationTs, that.durationTs) && Intrinsics.areEqual(this.duration, that.duration) && Intrinsics.areEqual(this.bitRate, that.bitRate) && Intrinsics.areEqual(this.maxBitRate, that.maxBitRate) && Intrinsics.areEqual(this.nbFrames, that.nbFrames) && Intrinsics.areEqual(this.disposition, that.disposition) && Intrinsics.areEqual(this.tags, that.tags)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
