package com.meltaren.player;

import android.app.Dialog;
import android.content.Intent;

import com.meltaren.tv.screensaver.ScreenSaverActivity;

/**
 * After the countdown, dismisses the prompt, stops playback and opens the screensaver.
 */
final class ScreenSaverTask<T> implements io.reactivex.functions.Consumer<Long> {
    final VideoPlayerActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ScreenSaverTask(VideoPlayerActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Long it) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Playback stops before the screensaver activity opens.
        this.activity.stopPlayer();
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.startActivity(new Intent(videoPlayerActivity, ScreenSaverActivity.class));
    }
}
