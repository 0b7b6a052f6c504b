/*
 * Click listener that toggles playback from the activity's isPlaying flag, which onPlayingChanged
 * keeps current: when not playing it calls playVideo, otherwise pauseVideo.
 */
package com.meltaren.mobile;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final VodPlayerActivity player;

    @Override
    public final void onClick(View it) {
        if (!VodPlayerActivity.isPlaying(this.player)) {
            this.player.playVideo();
        } else {
            this.player.pauseVideo();
        }

    }

    PlayPauseClickListener(VodPlayerActivity player) {
        this.player = player;
    }
}
