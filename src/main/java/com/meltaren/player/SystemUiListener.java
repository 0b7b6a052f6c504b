/*
 * Reapplies the sticky immersive fullscreen flags on the given view whenever system UI visibility
 * changes, ignoring the new value, so bars that appear are hidden again.
 */
package com.meltaren.player;

import android.view.View;

final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final View view;

    SystemUiListener(View view) {
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        this.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
