package com.meltaren.player;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Pauses the player if one is set; returns null otherwise.
 */
final class PlayerPauseAction extends h.f.b.j_2<h.m_2> implements h.f.a.a_2<h.m_2> {
    final VideoPlayerActivity activity;

    PlayerPauseAction(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final h.m_2 b() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        h.m_2 result;
        if (player != null) {
            player.pause();
            result = h.m_2.a;
        } else {
            result = null;
        }
        return result;
    }
}
