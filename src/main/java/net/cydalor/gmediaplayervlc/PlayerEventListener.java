/*
 * Translates libVLC media player events into the player's state changes, buffering indicator calls
 * and info or error callbacks. Each handled event reads the controller and listeners from the
 * player when it arrives, and any that are null are skipped. State changes go through
 * VLCPlayer.setState, which takes two states per call. When playback ends and looping is on, a
 * delayed restart runs on a new thread; event types not listed below are ignored.
 */
package net.cydalor.gmediaplayervlc;

import org.videolan.libvlc.MediaPlayer;

import com.gmediaplayer.core.PlayerApi;
import com.gmediaplayer.core.VideoController;
import kotlin.concurrent.ThreadsKt;

final class PlayerEventListener
        implements MediaPlayer.EventListener
{

    public final void onEvent(MediaPlayer.Event event)
    {
        switch(event.type)
        {
        case MediaPlayer.Event.Buffering:
            // Below 10 percent counts as buffering started and above 85 as buffering done, while
            // values from 10 to 85 neither show nor hide the indicator; for example 5 shows it, 50
            // changes nothing and 90 hides it.
            if(event.getBuffering() < 10F)
            {
                VideoController controller = player.getVideoController();
                if(controller != null)
                {
                    controller.showBuffering();
                }
                // A seek that falls into buffering passes PLAYING as the second state.
                if(VLCPlayer.playerStateOf(player) == PlayerApi.PlayerState.SEEKING)
                {
                    VLCPlayer.setState(player, PlayerApi.PlayerState.BUFFERING, PlayerApi.PlayerState.PLAYING);
                } else
                {
                    // If the player is already buffering, the stored target is passed on instead
                    // of BUFFERING, so repeated low-buffer events do not overwrite the target with
                    // BUFFERING itself.
                    VLCPlayer.setState(player, PlayerApi.PlayerState.BUFFERING, VLCPlayer.playerStateOf(player) == PlayerApi.PlayerState.BUFFERING ? VLCPlayer.targetStateOf(player) : VLCPlayer.playerStateOf(player));
                }
                PlayerApi.InfoListener infoListener = player.getOnInfoListener();
                if(infoListener != null)
                {
                    infoListener.onInfo(PlayerApi.PlayerEventType.bufferingStarted(), 0);
                }
            } else if(event.getBuffering() > 85F)
            {
                VideoController controller = player.getVideoController();
                if(controller != null)
                {
                    controller.hideBuffering();
                }
                // Buffering done: the first state becomes the stored target and PLAYING becomes
                // the second.
                VLCPlayer.setState(player, VLCPlayer.targetStateOf(player), PlayerApi.PlayerState.PLAYING);
                PlayerApi.InfoListener infoListener = player.getOnInfoListener();
                if(infoListener != null)
                {
                    infoListener.onInfo(PlayerApi.PlayerEventType.bufferingComplete(), 0);
                }
            }
            break;

        case MediaPlayer.Event.Playing:
        {
            VideoController controller = player.getVideoController();
            if(controller != null)
            {
                controller.hideBuffering();
            }
            // The aspect ratio is applied again on every Playing event.
            VLCPlayer.updateAspectRatio(player);
            PlayerApi.InfoListener infoListener = player.getOnInfoListener();
            if(infoListener != null)
            {
                infoListener.onInfo(PlayerApi.PlayerEventType.playing(), 0);
            }
            VLCPlayer.setState(player, PlayerApi.PlayerState.PLAYING, PlayerApi.PlayerState.PLAYING);
            break;
        }

        case MediaPlayer.Event.Stopped:
        {
            PlayerApi.InfoListener infoListener = player.getOnInfoListener();
            if(infoListener != null)
            {
                infoListener.onInfo(PlayerApi.PlayerEventType.stopped(), 0);
            }
            // A stop leaves the player STOPPED, with IDLE as the second state.
            VLCPlayer.setState(player, PlayerApi.PlayerState.STOPPED, PlayerApi.PlayerState.IDLE);
            break;
        }

        case MediaPlayer.Event.EndReached:
        {
            PlayerApi.InfoListener infoListener = player.getOnInfoListener();
            if(infoListener != null)
            {
                infoListener.onInfo(PlayerApi.PlayerEventType.playbackCompleted(), 0);
            }
            VLCPlayer.setState(player, PlayerApi.PlayerState.COMPLETED, PlayerApi.PlayerState.IDLE);
            if(VLCPlayer.isLooping(player))
            {
                // The restart runs on a started, non-daemon thread because DelayedPlayAction
                // sleeps for the source delay; the null loader and name and the priority of -1
                // leave Kotlin's defaults in place.
                ThreadsKt.thread(true, false, null, null, -1, new DelayedPlayAction(player));
            }
            break;
        }

        case MediaPlayer.Event.EncounteredError:
        {
            PlayerApi.ErrorListenerApi errorListener = player.getOnErrorListener();
            if(errorListener != null)
            {
                // Every error is reported as codes 0 and 0, so listeners learn nothing about the
                // cause.
                errorListener.onError(0, 0);
            }
            break;
        }
        }
    }

    final VLCPlayer player;

    PlayerEventListener(VLCPlayer player)
    {
        this.player = player;
    }
}
