/*
 * Timer task that, each time it runs on the timer's thread, posts a ProgressUpdater to the
 * player's UI thread so the view updates happen there.
 */
package com.meltaren.tv.player;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    final BasePlayerActivity player;

    @Override
    public void run() {
        this.player.runOnUiThread(new ProgressUpdater(this));
    }

    public ProgressTimerTask(final BasePlayerActivity player) {
        this.player = player;
    }

}
