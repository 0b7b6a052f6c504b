/*
 * Holds the settings for opening one item as plain mutable fields with no validation; each field
 * starts at false, zero or null until set.
 */
package com.gmediaplayer.core;

/**
 * What to play: the URL (or local file path) and how to open it.
 */
public class MediaSource {
    /**
     * Null until setUrl is called; nothing here checks its form.
     */
    private String url;
    private boolean hardwareDecoding;
    private boolean live;
    private boolean autoPlay;
    /**
     * Plain number with no unit or range enforced here; a setter value is stored as given.
     */
    private long networkCaching;
    private long delayMs;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHardwareDecoding() {
        return hardwareDecoding;
    }

    public void setHardwareDecoding(boolean hardwareDecoding) {
        this.hardwareDecoding = hardwareDecoding;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public long getNetworkCaching() {
        return networkCaching;
    }

    public void setNetworkCaching(long networkCaching) {
        this.networkCaching = networkCaching;
    }

    /** Pause before a replay starts again. */
    public long getDelayMs() {
        return delayMs;
    }
}
