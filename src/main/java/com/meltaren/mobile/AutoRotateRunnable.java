/*
 * When run, reads the system accelerometer_rotation setting, with 0 if absent, and only when it is
 * 1 requests SCREEN_ORIENTATION_USER; otherwise the orientation is left unchanged.
 */
package com.meltaren.mobile;

import android.content.pm.ActivityInfo;
import android.provider.Settings;

final class AutoRotateRunnable implements Runnable {
    AutoRotateRunnable(BasePlayerActivity activity) {
        this.activity = activity;
    }

    final BasePlayerActivity activity;

    @Override
    public final void run() {
        if (Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

    }
}
