package com.meltaren.mobile;

import android.content.pm.ActivityInfo;
import android.provider.Settings;

/**
 * It only releases the orientation to the sensor; it never locks it.
 */
final class VodAutoRotateRunnable implements Runnable {

    final VodPlayerActivity activity;

    VodAutoRotateRunnable(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Hand the orientation back to the sensor when system auto-rotate is on
        if (Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            // A missing setting reads as 0, so the current orientation is kept unless auto-rotate
            // is explicitly on.
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }
}
