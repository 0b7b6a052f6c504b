/*
 * Fires when the three-hour still-watching timer ends. It shows an "Are you still watching?"
 * dialog with a Continue Watching button, then starts the fifteen-second screen-saver countdown.
 */
package com.meltaren.player;

final class StillWatchingTask implements io.reactivex.functions.Consumer<Long> {
    final VideoPlayerActivity activity;

    StillWatchingTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long tick) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setTitle("Are you still watching?");
        builder.setPositiveButton("Continue Watching", new ContinueWatchingListener(this));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(this\u2026               }.create()");
        dialog.show();
        // Passing the dialog lets ScreenSaverTask dismiss it if nobody presses the button in time.
        this.activity.scheduleScreenSaver(dialog);
    }
}
