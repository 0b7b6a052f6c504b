package net.cydalor.gmediaplayervlc;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.MediaPlayer;

final class VideoSizeUpdater
        implements Runnable
{

    public final void run()
    {
        // The player may have no media player yet; then only the playing callback below runs.
        MediaPlayer mediaplayer = VLCPlayer.mediaPlayerOf(player);
        if(mediaplayer != null)
        {
            IVLCVout ivlcvout = mediaplayer.getVLCVout();
            if(ivlcvout != null)
            {
                // Pushes the current view size to the video output so it renders at the view's
                // dimensions.
                ivlcvout.setWindowSize(player.getWidth(), player.getHeight());
            }
        }
        VLCPlayer.updateAspectRatio(player);
    }

    final VLCPlayer player;

    VideoSizeUpdater(VLCPlayer vlcplayer)
    {
        player = vlcplayer;
    }
}
