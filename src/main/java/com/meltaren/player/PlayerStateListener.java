/*
 * State listener attached in play. BUFFERING shows loading and reports not playing; PLAYING hides
 * loading and reports playing; PAUSED reports not playing; every other state is ignored.
 */
package com.meltaren.player;

import com.gmediaplayer.core.PlayerApi;

public final class PlayerStateListener implements PlayerApi.StateListenerApi {
    final VideoPlayerActivity activity;

    PlayerStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(PlayerApi.PlayerState state) {
        // A null state is rejected with an exception before the switch.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
        switch (state) {
            case BUFFERING:
                this.activity.showLoading();
                this.activity.onPlayingChanged(false);
                return;
            case PLAYING:
                this.activity.hideLoading();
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
