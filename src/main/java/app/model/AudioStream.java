package app.model;

import java.io.Serializable;

import c.c.b.a.c_2;

import h.f.b.i_2;

public final class AudioStream implements Serializable {

    @c_2("index")
    private Integer index;

    @c_2("codec_name")
    private String codecName;

    @c_2("codec_long_name")
    private String codecLongName;

    @c_2("profile")
    private String profile;

    @c_2("codec_type")
    private String codecType;

    @c_2("codec_time_base")
    private String codecTimeBase;

    @c_2("codec_tag_string")
    private String codecTagString;

    @c_2("codec_tag")
    private String codecTag;

    @c_2("sample_fmt")
    private String sampleFmt;

    @c_2("sample_rate")
    private String sampleRate;

    @c_2("channels")
    private Integer channels;

    @c_2("channel_layout")
    private String channelLayout;

    @c_2("bits_per_sample")
    private Integer bitsPerSample;

    @c_2("r_frame_rate")
    private String rFrameRate;

    @c_2("avg_frame_rate")
    private String avgFrameRate;

    @c_2("time_base")
    private String timeBase;

    @c_2("start_pts")
    private Integer startPts;

    @c_2("start_time")
    private String startTime;

    @c_2("duration_ts")
    private Integer durationTs;

    @c_2("duration")
    private String duration;

    @c_2("bit_rate")
    private String bitRate;

    @c_2("max_bit_rate")
    private String maxBitRate;

    @c_2("nb_frames")
    private String nbFrames;

    @c_2("disposition")
    private TrackDisposition disposition;

    @c_2("tags")
    private Tags tags;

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
    public AudioStream(Integer index, String codecName, String codecLongName, String profile, String codecType, String codecTimeBase, String codecTagString, String codecTag, String sampleFmt, String sampleRate, Integer channels, String channelLayout, Integer bitsPerSample, String rFrameRate, String avgFrameRate, String timeBase, Integer startPts, String startTime, Integer durationTs, String duration, String bitRate, String maxBitRate, String nbFrames, TrackDisposition disposition, Tags tags, int mask, h.f.b.g_2 marker) {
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
                (mask & 0x1000000) != 0 ? new Tags(null, null, 3, null) : tags);
    }

    @Override
    public int hashCode() {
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
        return result + (tags != null ? tags.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Audio(index=" + index + ", codecName=" + codecName + ", codecLongName=" + codecLongName + ", profile=" + profile + ", codecType=" + codecType + ", codecTimeBase=" + codecTimeBase + ", codecTagString=" + codecTagString + ", codecTag=" + codecTag + ", sampleFmt=" + sampleFmt + ", sampleRate=" + sampleRate + ", channels=" + channels + ", channelLayout=" + channelLayout + ", bitsPerSample=" + bitsPerSample + ", rFrameRate=" + rFrameRate + ", avgFrameRate=" + avgFrameRate + ", timeBase=" + timeBase + ", startPts=" + startPts + ", startTime=" + startTime + ", durationTs=" + durationTs + ", duration=" + duration + ", bitRate=" + bitRate + ", maxBitRate=" + maxBitRate + ", nbFrames=" + nbFrames + ", disposition=" + disposition + ", tags=" + tags + ")";
    }

    public AudioStream(){
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0x1ffffff, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AudioStream)) {
            return false;
        } else {
            AudioStream that = (AudioStream)other;
            if (i_2.a(this.index, that.index) && i_2.a(this.codecName, that.codecName) && i_2.a(this.codecLongName, that.codecLongName) && i_2.a(this.profile, that.profile) && i_2.a(this.codecType, that.codecType) && i_2.a(this.codecTimeBase, that.codecTimeBase) && i_2.a(this.codecTagString, that.codecTagString) && i_2.a(this.codecTag, that.codecTag) && i_2.a(this.sampleFmt, that.sampleFmt) && i_2.a(this.sampleRate, that.sampleRate) && i_2.a(this.channels, that.channels) && i_2.a(this.channelLayout, that.channelLayout) && i_2.a(this.bitsPerSample, that.bitsPerSample) && i_2.a(this.rFrameRate, that.rFrameRate) && i_2.a(this.avgFrameRate, that.avgFrameRate) && i_2.a(this.timeBase, that.timeBase) && i_2.a(this.startPts, that.startPts) && i_2.a(this.startTime, that.startTime) && i_2.a(this.durationTs, that.durationTs) && i_2.a(this.duration, that.duration) && i_2.a(this.bitRate, that.bitRate) && i_2.a(this.maxBitRate, that.maxBitRate) && i_2.a(this.nbFrames, that.nbFrames) && i_2.a(this.disposition, that.disposition) && i_2.a(this.tags, that.tags)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
