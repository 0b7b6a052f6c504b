/*
 * Idle-timer callback that calls onPlaying or restarts the idle timer, depending on whether the
 * player is playing.
 */
package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

final class PlaybackCheckTask implements io.reactivex.functions.Consumer<Long> {
    final VideoPlayerActivity activity;

    PlaybackCheckTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long tick) {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        // A null player compares unequal to true, so it counts as not playing and the ten-second
        // check repeats.
        if (kotlin.jvm.internal.Intrinsics.areEqual(player != null ? Boolean.valueOf(player.isPlaying()) : null, Boolean.valueOf(true))) {
            this.activity.onPlaying();
        } else {
            this.activity.startIdleTimer();
        }
    }
}
