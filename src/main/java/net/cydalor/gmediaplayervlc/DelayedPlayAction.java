package net.cydalor.gmediaplayervlc;

import h.f.a.a_2;
import h.f.b.j_2;
import h.m_2;

import player.core.api.MediaSource;
import player.core.api.PlayerApi;

final class DelayedPlayAction extends j_2 implements a_2
{

    public Object b()
    {
        delayThenResume();
        return m_2.a;
    }

    /**
     * Stops playback, waits the source's delay (0 when no source is set), then seeks back to the
     * start.
     */
    public final void delayThenResume()
    {
        try
        {
            player.stopPlayback();
            MediaSource mediasource = player.getDataSource();
            // Blocks the calling thread, so this must not run on the UI thread.
            Thread.sleep(mediasource == null ? 0L : mediasource.getDelayMs());
            PlayerApi.PlayerExtensions.seekTo(player, 0L, 1, null);
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    final VLCPlayer player;

    DelayedPlayAction(VLCPlayer vlcplayer)
    {
        super(0);
        player = vlcplayer;
    }
}
