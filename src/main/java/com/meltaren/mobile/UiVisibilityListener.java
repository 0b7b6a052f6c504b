package com.meltaren.mobile;

import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Re-applies the fullscreen flags on every system UI visibility change, so bars revealed by
 * a swipe are hidden again; the value passed in is ignored.
 */
final class UiVisibilityListener<T> implements Consumer<Integer> {

    final VodPlayerActivity activity;

    UiVisibilityListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Integer visibility) {
        Intrinsics.checkExpressionValueIsNotNull(this.activity.getWindow(), "window");
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
