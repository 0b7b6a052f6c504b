package net.cydalor.gmediaplayervlc;

import io.reactivex.functions.Consumer;

import com.gmediaplayer.core.VideoController;

/**
 * Each tick triggers a controller refresh; the tick value itself is unused.
 */
final class TickConsumer<T>
        implements Consumer<Long>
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
