/*
 * Surface holder callback whose three methods do nothing, for surface views that need a callback
 * but no reaction to surface events.
 */
package net.cydalor.gmediaplayervlc;

import android.view.SurfaceHolder;

public final class EmptySurfaceCallback
        implements SurfaceHolder.Callback
{

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
    }

    EmptySurfaceCallback()
    {
    }
}
