/*
 * Stand-in for org.videolan.libvlc.LibVLC of libVLC for Android 3.1.x (native library; cannot
 * load on a JVM). It loads no native code: it is only the instance that Media and MediaPlayer
 * are made with.
 */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {

    public LibVLC(Context context) {
    }

    /** Nothing to free; can be called more than once. */
    public void release() {
    }
}
