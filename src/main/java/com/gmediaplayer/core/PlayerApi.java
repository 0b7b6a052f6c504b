/*
 * Defines the player contract: start and release calls, the PlayerState values, the event codes
 * passed to InfoListener, and listener interfaces for info, errors, state and video size. Three
 * event codes come from android.media.MediaPlayer constants and two are fixed numbers defined
 * here.
 */
package com.gmediaplayer.core;

import android.media.MediaPlayer;

/**
 * A video player, its states, the info event codes it reports and its listeners.
 */
public interface PlayerApi {

    void start(long startTime);

    void release(PlayerState targetState);

    enum PlayerState {
        IDLE, PLAYING, PAUSED, STOPPED, SEEKING, BUFFERING, COMPLETED, RELEASED
    }

    /** Codes passed as the first argument of InfoListener.onInfo. */
    final class PlayerEventType {
        /**
         * Private constructor: no instances, only the static code getters.
         */
        private PlayerEventType() {
        }

        public static int bufferingStarted() {
            return MediaPlayer.MEDIA_INFO_BUFFERING_START;
        }

        public static int bufferingComplete() {
            return MediaPlayer.MEDIA_INFO_BUFFERING_END;
        }

        public static int playing() {
            return MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
        }

        /**
         * Fixed code defined here rather than taken from the platform, distinct from the three
         * platform codes above.
         */
        public static int stopped() {
            return 10001;
        }

        public static int playbackCompleted() {
            return 10002;
        }
    }

    interface InfoListener {
        void onInfo(int what, int extra);
    }

    interface ErrorListenerApi {
        void onError(int what, int extra);
    }

    interface StateListenerApi {
        void onStateChanged(PlayerState state);
    }

    interface VideoSizeListenerApi {
        /**
         * Default is a no-op, so implementers override it only when they need size changes.
         */
        default void onVideoSizeChanged(int width, int height) {
        }
    }

    interface OnBufferingUpdateListener {
    }
}
