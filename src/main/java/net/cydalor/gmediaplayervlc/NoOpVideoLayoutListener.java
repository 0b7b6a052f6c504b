/*
 * VLC video layout listener that ignores every layout change; a single shared instance is created
 * in the static block.
 */
package net.cydalor.gmediaplayervlc;

import org.videolan.libvlc.IVLCVout;

final class NoOpVideoLayoutListener
        implements IVLCVout.OnNewVideoLayoutListener
{

    public static final NoOpVideoLayoutListener INSTANCE;

    /**
     * All size and sample aspect ratio arguments are dropped.
     */
    public final void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen)
    {
    }

    static 
    {
        INSTANCE = new NoOpVideoLayoutListener();
    }

    NoOpVideoLayoutListener()
    {
    }
}
