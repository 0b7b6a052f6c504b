/*
 * Restarts a player from position zero after waiting out its data source's delay, packaged as a
 * Kotlin no-argument function that returns Unit.
 */
package net.cydalor.gmediaplayervlc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.gmediaplayer.core.MediaSource;

final class DelayedPlayAction extends Lambda implements Function0
{

    public Object invoke()
    {
        delayThenResume();
        return Unit.INSTANCE;
    }

    public final void delayThenResume()
    {
        try
        {
            player.stop();
            MediaSource source = player.getDataSource();
            // A null source means no wait; otherwise the calling thread blocks for the source's
            // delay in milliseconds.
            Thread.sleep(source == null ? 0L : source.getDelayMs());
            player.start(0L);
        }
        catch(Throwable throwable)
        {
            // Any failure, including an interrupted sleep, is only printed and the restart is
            // abandoned.
            throwable.printStackTrace();
        }
    }

    final VLCPlayer player;

    DelayedPlayAction(VLCPlayer player)
    {
        // Arity 0 for the Kotlin Lambda base class.
        super(0);
        this.player = player;
    }
}
