package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import h.f.a.a_2;
import h.f.b.j_2;

final class ListeningSurfaceViewFactory extends j_2<SurfaceView> implements a_2<SurfaceView>
{

    /**
     * Unlike the plain factory, the view's surface events are passed on to a player-aware
     * callback.
     */
    public final SurfaceView b()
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
