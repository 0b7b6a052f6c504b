/*
 * Releases the current player into the IDLE state for releasePlayer. Returns Unit when a player
 * was released and null when none is set.
 */
package com.meltaren.player;

import com.gmediaplayer.core.PlayerApi;

import net.cydalor.gmediaplayervlc.VLCPlayer;

final class PlayerReleaseAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final VideoPlayerActivity activity;

    PlayerReleaseAction(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        kotlin.Unit result = null;
        if (player != null) {
            // The activity's player field keeps its reference after this release.
            player.release(PlayerApi.PlayerState.IDLE);
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
