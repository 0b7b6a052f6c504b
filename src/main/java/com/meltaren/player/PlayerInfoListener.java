/*
 * Info listener attached in play that maps player events onto the activity. Buffering start shows
 * loading; buffering complete and playing hide it and report playing; playback completion calls
 * onIdle. Any other code, and the extra value, is ignored.
 */
package com.meltaren.player;

import com.gmediaplayer.core.PlayerApi;

public final class PlayerInfoListener implements PlayerApi.InfoListener {
    final VideoPlayerActivity activity;

    PlayerInfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == PlayerApi.PlayerEventType.bufferingStarted()) {
            this.activity.showLoading();
        } else if (what == PlayerApi.PlayerEventType.bufferingComplete()) {
            this.activity.hideLoading();
            this.activity.onPlayingChanged(true);
        } else if (what == PlayerApi.PlayerEventType.playing()) {
            this.activity.hideLoading();
            this.activity.onPlayingChanged(true);
        } else if (what == PlayerApi.PlayerEventType.playbackCompleted()) {
            this.activity.onIdle();
        }
    }
}
