package com.meltaren.player;

import com.streaming.player.VideoPlayer;

/**
 * Registered for size changes but reacts to none.
 */
public final class VideoSizeListener implements VideoPlayer.VideoSizeListenerApi {
    final VideoPlayerActivity activity;

    VideoSizeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
