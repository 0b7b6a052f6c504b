package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SurfaceViewFactory extends Lambda<SurfaceView> implements Function0<SurfaceView>
{

    /**
     * Builds a new view on every call; the empty callback means surface events are ignored.
     */
    public final SurfaceView invoke()
    {
        SurfaceView surfaceview = new SurfaceView(player.getContext());
        surfaceview.getHolder().addCallback(new EmptySurfaceCallback());
        return surfaceview;
    }

    final VLCPlayer player;

    SurfaceViewFactory(VLCPlayer vlcplayer)
    {
        super(0);
        player = vlcplayer;
    }
}
