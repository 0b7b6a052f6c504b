/*
 * Run from TvPlaybackActivity.onPause after the base class has paused the player: it stops the
 * player, then releases it, and invoke returns Unit.
 */
package com.meltaren.player;

final class PauseReleaseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final TvPlaybackActivity activity;

    PauseReleaseAction(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    public final void run() {
        this.activity.stopPlayer();
        this.activity.releasePlayer();
    }
}
