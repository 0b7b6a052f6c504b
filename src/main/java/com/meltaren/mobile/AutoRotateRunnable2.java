package com.meltaren.mobile;

import android.provider.Settings;

final class AutoRotateRunnable2 implements Runnable {

    final VodPlayerActivity activity;

    AutoRotateRunnable2(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Hand the orientation back to the sensor when system auto-rotate is on
        if (Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            this.activity.setRequestedOrientation(2);
        }
    }
}
