package com.meltaren.player;

import com.streaming.player.VideoPlayer;

/**
 * Any playback error only brings the controls back.
 */
public final class PlayerErrorListener implements VideoPlayer.ErrorListenerApi {
    final VideoPlayerActivity activity;

    PlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int what, int extra) {
        this.activity.showControls();
    }
}
