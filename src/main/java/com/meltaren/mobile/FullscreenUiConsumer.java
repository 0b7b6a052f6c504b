package com.meltaren.mobile;

import android.view.View;
import android.view.Window;

import io.reactivex.functions.Consumer;

/**
 * Re-applies the immersive flags whenever the system UI visibility changes, so the bars hide again
 * after appearing.
 */
final class FullscreenUiConsumer<T> implements Consumer<Integer> {
    @Override
    public final void accept(Integer it) {
        Window window = this.activity.getWindow();
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(4102);
    }

    FullscreenUiConsumer(BasePlayerActivity activity) {
        this.activity = activity;
    }

    final BasePlayerActivity activity;
}
