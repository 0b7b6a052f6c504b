/*
 * Scrolls the fragment's program list to a stored position when run. ResultsConsumer posts it with
 * a delay.
 */
package com.meltaren.mobile.live;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;

final class ScrollToItemRunnable implements Runnable {
    final ResultsConsumer owner;
    final int position;

    @Override
    public final void run() {
        ((RecyclerView) this.owner.fragment.findCachedView(IdResources.recyclerView)).scrollToPosition(this.position);
    }

    ScrollToItemRunnable(ResultsConsumer owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
