/*
 * Provides one shared, stateless focus listener that EpisodePresenter installs on every episode
 * card and that reacts to nothing.
 */
package com.meltaren.tv.detail;

import android.view.View;

final class EmptyFocusListener implements View.OnFocusChangeListener {

    public static final EmptyFocusListener INSTANCE = new EmptyFocusListener();

    EmptyFocusListener() {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes need no handling here.
    }
}
