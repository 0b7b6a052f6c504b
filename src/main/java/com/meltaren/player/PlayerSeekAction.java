package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Seeks to a fixed position captured at construction; null result means no player.
 */
final class PlayerSeekAction extends h.f.b.j_2<h.m_2> implements h.f.a.a_2<h.m_2> {
    final VideoPlayerActivity activity;
    final long position;

    PlayerSeekAction(VideoPlayerActivity activity, long position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final h.m_2 b() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        h.m_2 result;
        if (player != null) {
            player.seekTo(this.position);
            result = h.m_2.a;
        } else {
            result = null;
        }
        return result;
    }
}
