package com.meltaren.player;

/**
 * Runs after three hours without key input and asks the viewer to confirm.
 */
final class StillWatchingTask<T> implements f.b.d.e_2<Long> {
    final VideoPlayerActivity activity;

    StillWatchingTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long it) {
        androidx.appcompat.app.n.a_2 builder = new androidx.appcompat.app.n.a_2(this.activity);
        builder.a("Are you still watching?");
        builder.a("Continue Watching", new ContinueWatchingListener(this));
        androidx.appcompat.app.n dialog = builder.a();
        h.f.b.i_2.a(dialog, "AlertDialog.Builder(this\u2026               }.create()");
        dialog.show();
        // Starts the 15-second countdown; without a click the screensaver takes over.
        this.activity.scheduleScreenSaver(dialog);
    }
}
