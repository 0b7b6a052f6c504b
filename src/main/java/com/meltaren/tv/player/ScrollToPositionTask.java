/*
 * Runnable that scrolls the activity's recycler view to a fixed position. It then posts a
 * FocusScrolledItemRunnable, built from this task, to run 300 ms later on that same recycler view.
 */
package com.meltaren.tv.player;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;

final class ScrollToPositionTask implements Runnable {
    ScrollToPositionTask(LivePlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public final void run() {
        ((RecyclerView) this.activity.findCachedView(IdResources.recyclerView)).scrollToPosition(this.position);
        ((RecyclerView) this.activity.findCachedView(IdResources.recyclerView)).postDelayed(new FocusScrolledItemRunnable(this), 300);
    }

    final LivePlayerActivity activity;
    /**
     * Adapter position handed to scrollToPosition as given, without a range check.
     */
    final int position;
}
