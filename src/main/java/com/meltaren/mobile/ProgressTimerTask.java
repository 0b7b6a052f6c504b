/*
 * Timer callback that does no UI work itself: each tick posts a ProgressRunnable to the activity's
 * UI thread, where views may be touched.
 */
package com.meltaren.mobile;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {

    final VodPlayerActivity activity;

    public ProgressTimerTask(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ProgressRunnable(this));
    }
}
