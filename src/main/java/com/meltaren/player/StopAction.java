/*
 * Stops the player through stopPlayer; startPlayback runs it before showing the resume prompt
 * instead of playing a stream.
 */
package com.meltaren.player;

final class StopAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final TvPlaybackActivity activity;

    StopAction(TvPlaybackActivity activity) {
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
    }
}
