package com.meltaren.tv.player;

import java.util.TimerTask;

/**
 * Timer callback that runs on the timer thread and hands the view update to the UI thread, since
 * views may only be touched there.
 */
public final class ProgressTimerTask extends TimerTask {
    final VodPlayerActivity player;

    @Override
    public void run() {
        this.player.runOnUiThread(new ProgressUpdater(this));
    }

    public ProgressTimerTask(final VodPlayerActivity player) {
        this.player = player;
    }

}
