package com.meltaren.mobile;

import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Re-applies the fullscreen flags (4102) on every system UI visibility change, so bars revealed by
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
        decorView.setSystemUiVisibility(4102);
    }
}
