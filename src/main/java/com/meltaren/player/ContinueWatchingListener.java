/*
 * Handles the still-watching dialog's button: closes the dialog, then disposes the activity's
 * pending screen-saver timer if one exists, so the screen saver is not launched.
 */
package com.meltaren.player;

import android.content.DialogInterface;

final class ContinueWatchingListener implements DialogInterface.OnClickListener {
    final StillWatchingTask task;

    ContinueWatchingListener(StillWatchingTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        io.reactivex.disposables.Disposable screenSaverTimer = VideoPlayerActivity.getScreenSaverTimer(this.task.activity);
        if (screenSaverTimer != null) {
            screenSaverTimer.dispose();
        }
    }
}
