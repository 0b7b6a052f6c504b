/*
 * Video-size listener registered in play; it only holds the activity and overrides no callbacks.
 */
package com.meltaren.player;

import com.gmediaplayer.core.PlayerApi;

public final class VideoSizeListener implements PlayerApi.VideoSizeListenerApi {
    final VideoPlayerActivity activity;

    VideoSizeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
