/*
 * Consumer for the five-second restart timer in BasePlayerActivity. Each tick calls
 * VideoPlayerActivity's start on the activity with its first argument left at its default.
 */
package com.meltaren.tv.player;

import com.meltaren.player.VideoPlayerActivity;

import io.reactivex.functions.Consumer;

final class RestartPlaybackConsumer implements Consumer<Long> {

    final BasePlayerActivity activity;

    RestartPlaybackConsumer(BasePlayerActivity basePlayerActivity) {
        activity = basePlayerActivity;
    }

    @Override
    public final void accept(Long tick) {
        VideoPlayerActivity.start$default(activity, null, 1, null);
    }
}
