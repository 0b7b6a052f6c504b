/*
 * Ties the video surface's lifecycle to the VLC player: each creation or change of the surface
 * calls VLCPlayer.attachVout, and destruction detaches the views from the player's output if a
 * media player exists.
 */
package net.cydalor.gmediaplayervlc;

import android.view.SurfaceHolder;

import org.videolan.libvlc.MediaPlayer;

/**
 * Binds the player's output to the video surface while the surface exists.
 */
final class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * The player is read from the factory at each callback, not stored here.
     */
    final ListeningSurfaceViewFactory factory;

    PlayerSurfaceCallback(ListeningSurfaceViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        VLCPlayer.attachVout(factory.player);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Attaches again on every format or size change, not only on creation.
        VLCPlayer.attachVout(factory.player);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MediaPlayer mediaPlayer = VLCPlayer.mediaPlayerOf(factory.player);
        // mediaPlayerOf can return null, and then there is nothing to detach.
        if (mediaPlayer != null) {
            mediaPlayer.getVLCVout().detachViews();
        }
    }
}
