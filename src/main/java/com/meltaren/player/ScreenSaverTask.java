/*
 * Fires fifteen seconds after the still-watching dialog appears. It closes that dialog if one was
 * given, stops the player, then opens ScreenSaverActivity.
 */
package com.meltaren.player;

import android.content.Intent;

import com.meltaren.tv.screensaver.ScreenSaverActivity;

final class ScreenSaverTask implements io.reactivex.functions.Consumer<Long> {
    final VideoPlayerActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ScreenSaverTask(VideoPlayerActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Long tick) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // The player is stopped before the screen-saver activity is launched.
        this.activity.stopPlayer();
        this.activity.startActivity(new Intent(this.activity, ScreenSaverActivity.class));
    }
}
