package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Despite the name, pauses rather than stops, keeping the player resumable.
 */
final class PlayerStopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final VideoPlayerActivity activity;

    PlayerStopAction(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        kotlin.Unit result;
        if (player != null) {
            player.pause();
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
