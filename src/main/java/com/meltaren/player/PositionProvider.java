/*
 * Supplies the player's current playback position for getPosition, boxed as a Long, or null when
 * no player has been set on the activity yet.
 */
package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

final class PositionProvider extends kotlin.jvm.internal.Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    final VideoPlayerActivity activity;

    @Override
    public final Long invoke() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        return player != null ? Long.valueOf(player.getCurrentPosition()) : null;
    }

    PositionProvider(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }
}
