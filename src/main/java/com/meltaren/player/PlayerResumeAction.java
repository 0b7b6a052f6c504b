package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Resumes the player if one is set; returns null otherwise. Used by onResume and playVideo.
 */
final class PlayerResumeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final VideoPlayerActivity activity;

    PlayerResumeAction(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        kotlin.Unit result;
        if (player != null) {
            player.play();
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
