/*
 * RxJava consumer that refreshes the player's video controller on each tick; the tick value is
 * ignored, and a null controller skips the refresh.
 */
package net.cydalor.gmediaplayervlc;

import io.reactivex.functions.Consumer;

import com.gmediaplayer.core.VideoController;

final class TickConsumer
        implements Consumer<Long>
{

    public final void accept(Long tick)
    {
        VideoController controller = player.getVideoController();
        if(controller != null)
        {
            controller.refresh();
        }
    }

    final VLCPlayer player;

    TickConsumer(VLCPlayer player)
    {
        this.player = player;
    }
}
