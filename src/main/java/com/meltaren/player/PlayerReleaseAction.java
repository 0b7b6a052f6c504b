package com.meltaren.player;

import com.streaming.player.VideoPlayer;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Releases the player with default arguments; null result means no player was set.
 */
final class PlayerReleaseAction extends h.f.b.j_2<h.m_2> implements h.f.a.a_2<h.m_2> {
    final VideoPlayerActivity activity;

    PlayerReleaseAction(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final h.m_2 b() {
        VLCPlayer player = VideoPlayerActivity.getPlayer(this.activity);
        h.m_2 result = null;
        if (player != null) {
            VideoPlayer.PlayerExtensions.release$default(player, null, 1, null);
            result = h.m_2.a;
        }
        return result;
    }
}
