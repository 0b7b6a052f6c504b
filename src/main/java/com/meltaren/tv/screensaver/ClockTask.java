package com.meltaren.tv.screensaver;

import android.widget.TextView;

import com.meltaren.IdResources;

import java.util.TimerTask;

/**
 * Timer task running on the timer thread; it only posts the update to the view's thread.
 */
public final class ClockTask extends TimerTask {
    final ScreenSaverActivity activity;

    public ClockTask(ScreenSaverActivity screenSaverActivity) {
        this.activity = screenSaverActivity;
    }

    public void run() {
        ((TextView) this.activity.findCachedView(IdResources.txtTime)).post(new ClockTextUpdater(this));
    }
}
