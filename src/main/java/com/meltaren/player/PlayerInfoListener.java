package com.meltaren.player;

import com.streaming.player.VideoPlayer;

/**
 * Maps buffering events to loading or controls, and end of stream to onIdle.
 */
public final class PlayerInfoListener implements VideoPlayer.InfoListener {
    final VideoPlayerActivity activity;

    PlayerInfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == VideoPlayer.PlayerEventType.bufferingStart()) {
            this.activity.showLoading();
        } else if (what == VideoPlayer.PlayerEventType.bufferingEnd()) {
            this.activity.showControls();
            // Both bufferingEnd and renderingStart mark playback as active.
            this.activity.onPlayingChanged(true);
        } else if (what == VideoPlayer.PlayerEventType.renderingStart()) {
            this.activity.showControls();
            this.activity.onPlayingChanged(true);
        } else if (what == VideoPlayer.PlayerEventType.ended()) {
            this.activity.onIdle();
        }
    }
}
