/*
 * Builds a SurfaceView in the player's context with a callback that ignores every surface event,
 * for views whose surface changes need no handling.
 */
package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SurfaceViewFactory extends Lambda<SurfaceView> implements Function0<SurfaceView>
{

    public final SurfaceView invoke()
    {
        SurfaceView surfaceView = new SurfaceView(player.getContext());
        surfaceView.getHolder().addCallback(new EmptySurfaceCallback());
        return surfaceView;
    }

    final VLCPlayer player;

    SurfaceViewFactory(VLCPlayer player)
    {
        super(0);
        this.player = player;
    }
}
