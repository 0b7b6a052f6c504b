/*
 * Consumer that ignores the emitted Integer and, on every emission, re-applies immersive
 * fullscreen flags to the activity's decor view.
 */
package com.meltaren.mobile;

import android.view.View;
import android.view.Window;

import io.reactivex.functions.Consumer;

final class FullscreenUiConsumer<T> implements Consumer<Integer> {
    @Override
    public final void accept(Integer it) {
        Window window = this.activity.getWindow();
        final View decorView = window.getDecorView();
        // Immersive sticky mode keeps the bars hidden; a swipe shows them only briefly before they
        // hide again, and fullscreen plus hide-navigation remove the status and navigation bars.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    FullscreenUiConsumer(BasePlayerActivity activity) {
        this.activity = activity;
    }

    final BasePlayerActivity activity;
}
