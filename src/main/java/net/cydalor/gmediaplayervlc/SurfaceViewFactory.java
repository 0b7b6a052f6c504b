package net.cydalor.gmediaplayervlc;

import android.view.SurfaceView;

import h.f.a.a_2;
import h.f.b.j_2;

final class SurfaceViewFactory extends j_2<SurfaceView> implements a_2<SurfaceView>
{

    /**
     * Builds a new view on every call; the empty callback means surface events are ignored.
     */
    public final SurfaceView b()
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
