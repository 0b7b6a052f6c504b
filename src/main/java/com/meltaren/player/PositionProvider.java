package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Reads current position, or null when no player is attached.
 */
final class PositionProvider extends h.f.b.j_2<Long> implements h.f.a.a_2<Long> {
    final VideoPlayerActivity activity;

    @Override
    public final Long b() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        return player != null ? Long.valueOf(player.getCurrentPostion()) : null;
    }

    PositionProvider(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }
}
