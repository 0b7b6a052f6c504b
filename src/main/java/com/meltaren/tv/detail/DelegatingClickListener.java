/*
 * Forwards clicks on a movie details view to whatever click listener the owning
 * MovieDetailsPresenter holds at the moment of the click. Because the listener is fetched on every
 * click rather than captured at construction, one set later, as MovieDetailsFragment.onCreate
 * does, still takes effect.
 */
package com.meltaren.tv.detail;

import android.view.View;

final class DelegatingClickListener implements View.OnClickListener {
    final MovieDetailsPresenter holder;
    final Object item;
    final View view;

    @Override
    public final void onClick(View it) {
        // When the holder has no listener yet, the click is silently dropped.
        View.OnClickListener listener = this.holder.getClickListener();
        if (listener != null) {
            listener.onClick(it);
            return;
        }

    }

    DelegatingClickListener(MovieDetailsPresenter holder, Object item, View view) {
        this.holder = holder;
        this.item = item;
        this.view = view;
    }
}
