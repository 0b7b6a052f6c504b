package com.meltaren.tv.player;

import com.meltaren.player.TvPlaybackActivity;

/**
 * Reacts to each elapsed tick by starting playback of the current channel, behind the PIN prompt
 * when a PIN is set; the tick value is ignored.
 */
final class DelayedPlaybackConsumer implements io.reactivex.functions.Consumer<Long> {
    DelayedPlaybackConsumer(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }

    public final void accept(Long elapsed) {
        TvPlaybackActivity tvPlaybackActivity = this.activity;
        // The PIN check reads the prefs on every tick, so a PIN set or cleared in the meantime
        // takes effect on the next tick.
        tvPlaybackActivity.startPlayback(tvPlaybackActivity.getPrefs().hasParentalPin());
    }

    final LivePlayerActivity activity;
}
