/*
 * Error listener attached in play. For any error, ignoring both what and extra, it only hides the
 * loading indicator.
 */
package com.meltaren.player;

import com.gmediaplayer.core.PlayerApi;

public final class PlayerErrorListener implements PlayerApi.ErrorListenerApi {
    final VideoPlayerActivity activity;

    PlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int what, int extra) {
        this.activity.hideLoading();
    }
}
