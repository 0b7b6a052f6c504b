package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ListeningSurfaceViewFactory extends Lambda<SurfaceView> implements Function0<SurfaceView>
{

    /**
     * Unlike the plain factory, the view's surface events are passed on to a player-aware
     * callback.
     */
    public final SurfaceView invoke()
    {
        SurfaceView surfaceview = new SurfaceView(player.getContext());
        surfaceview.getHolder().addCallback(new PlayerSurfaceCallback(this));
        return surfaceview;
    }

    final VLCPlayer player;

    ListeningSurfaceViewFactory(VLCPlayer vlcplayer)
    {
        super(0);
        player = vlcplayer;
    }
}
