/*
 * Timeout callback that calls play with a null source, so the activity replays the media source it
 * already holds.
 */
package com.meltaren.player;

final class TimerTickAction implements io.reactivex.functions.Consumer<Long> {
    final TvPlaybackActivity activity;

    @Override
    public final void accept(Long tick) {
        VideoPlayerActivity.start$default(this.activity, null, 1, null);
    }

    TimerTickAction(TvPlaybackActivity activity) {
        this.activity = activity;
    }
}
