package com.meltaren.tv.screensaver;

import android.view.View;

/**
 * Listener bound to one decor view that ignores the reported visibility value and sets the
 * immersive sticky, fullscreen and hide-navigation flags again on each change.
 */
final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    SystemUiVisibilityListener(View view) {
        this.decorView = view;
    }

    public final void onSystemUiVisibilityChange(int visibility) {
        // Re-apply immersive fullscreen whenever the system bars reappear
        this.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    final View decorView;
}
