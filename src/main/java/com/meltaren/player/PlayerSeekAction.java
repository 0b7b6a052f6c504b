/*
 * Seek command for seekTo. The target position is captured at construction and applied when
 * invoked; returns Unit after seeking, or null when the activity has no player.
 */
package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

final class PlayerSeekAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final VideoPlayerActivity activity;
    /**
     * Passed unchanged to the player's seekTo, with no range check here.
     */
    final long position;

    PlayerSeekAction(VideoPlayerActivity activity, long position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final kotlin.Unit invoke() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        kotlin.Unit result;
        if (player != null) {
            player.seekTo(this.position);
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
