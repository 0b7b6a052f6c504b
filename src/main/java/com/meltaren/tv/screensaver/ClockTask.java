package com.meltaren.tv.screensaver;

import java.util.TimerTask;

/**
 * Timer task running on the timer thread; it posts the whole update to the UI thread.
 */
public final class ClockTask extends TimerTask {
    final ScreenSaverActivity activity;

    public ClockTask(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    public void run() {
        this.activity.runOnUiThread(new ClockTextUpdater(this));
    }
}
