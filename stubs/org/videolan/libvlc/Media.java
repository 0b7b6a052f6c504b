/*
 * Stand-in for org.videolan.libvlc.Media of libVLC for Android 3.1.x (native library). It keeps
 * the MRL (a URL or a local path), the options in the order they were added and the decoder
 * flags; MediaPlayer opens and reads it.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    final String mrl;
    final List<String> options = new ArrayList<>();
    boolean hwDecoderEnabled;
    boolean hwDecoderForced;

    public Media(LibVLC libVLC, Uri uri) {
        this.mrl = uri != null ? uri.toString() : null;
    }

    public Media(LibVLC libVLC, String path) {
        // libVLC treats this string as a file path; this stub also opens URLs.
        this.mrl = path;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        this.hwDecoderEnabled = enabled;
        this.hwDecoderForced = force;
    }

    /** Value of the last option ":name=value", or null. */
    String option(String name) {
        String prefix = ":" + name + "=";
        String value = null;
        for (String option : options) {
            if (option.startsWith(prefix)) {
                value = option.substring(prefix.length());
            }
        }
        return value;
    }

    boolean hasOption(String option) {
        return options.contains(option);
    }
}
