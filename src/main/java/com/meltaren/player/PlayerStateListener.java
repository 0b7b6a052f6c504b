package com.meltaren.player;

import com.streaming.player.VideoPlayer;

/**
 * BUFFERING and PAUSED count as not playing; other states are ignored.
 */
public final class PlayerStateListener implements VideoPlayer.StateListenerApi {
    final VideoPlayerActivity activity;

    PlayerStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(VideoPlayer.PlayerState state) {
        h.f.b.i_2.b(state, "state");
        switch (state) {
            case BUFFERING:
                this.activity.showLoading();
                this.activity.onPlayingChanged(false);
                return;
            case PLAYING:
                this.activity.showControls();
                this.activity.onPlayingChanged(true);
                return;
            case PAUSED:
                this.activity.onPlayingChanged(false);
                return;
            default:
                return;
        }
    }
}
