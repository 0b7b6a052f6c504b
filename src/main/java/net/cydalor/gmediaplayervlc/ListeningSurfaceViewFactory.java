/*
 * Builds a SurfaceView in the player's context and registers a PlayerSurfaceCallback on its
 * holder, so that callback receives the surface events.
 */
package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ListeningSurfaceViewFactory extends Lambda<SurfaceView> implements Function0<SurfaceView>
{

    public final SurfaceView invoke()
    {
        SurfaceView surfaceView = new SurfaceView(player.getContext());
        // The callback is given this factory, whose player field leads back to the player.
        surfaceView.getHolder().addCallback(new PlayerSurfaceCallback(this));
        return surfaceView;
    }

    final VLCPlayer player;

    ListeningSurfaceViewFactory(VLCPlayer player)
    {
        super(0);
        this.player = player;
    }
}
