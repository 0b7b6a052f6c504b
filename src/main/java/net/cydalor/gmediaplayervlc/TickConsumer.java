package net.cydalor.gmediaplayervlc;

import f.b.d.e_2;

import player.core.api.VideoController;

/**
 * Each tick triggers a controller refresh; the tick value itself is unused.
 */
final class TickConsumer<T>
        implements e_2<Long>
{

    public final void accept(Long tick)
    {
        VideoController videocontroller = player.getVideoController();
        if(videocontroller != null)
        {
            videocontroller.refresh();
        }
    }

    final VLCPlayer player;

    TickConsumer(VLCPlayer vlcplayer)
    {
        player = vlcplayer;
    }
}
