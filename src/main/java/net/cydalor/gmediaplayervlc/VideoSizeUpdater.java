package net.cydalor.gmediaplayervlc;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.MediaPlayer;

final class VideoSizeUpdater
        implements Runnable
{

    public final void run()
    {
        // The player may have no media player yet; then only the aspect ratio update below runs.
        MediaPlayer mediaPlayer = VLCPlayer.mediaPlayerOf(player);
        if(mediaPlayer != null)
        {
            IVLCVout vout = mediaPlayer.getVLCVout();
            if(vout != null)
            {
                // Pushes the current view size to the video output so it renders at the view's
                // dimensions.
                vout.setWindowSize(player.getWidth(), player.getHeight());
            }
        }
        VLCPlayer.updateAspectRatio(player);
    }

    final VLCPlayer player;

    VideoSizeUpdater(VLCPlayer player)
    {
        this.player = player;
    }
}
