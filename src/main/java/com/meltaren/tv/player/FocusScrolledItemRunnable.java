/*
 * Runnable that gives focus to the row at the scroll task's position in the recyclerView. If no
 * view holder is bound for that adapter position yet, it does nothing.
 */
package com.meltaren.tv.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;

final class FocusScrolledItemRunnable implements Runnable {

    final ScrollToPositionTask scrollTask;

    FocusScrolledItemRunnable(ScrollToPositionTask scrollToPositionTask) {
        scrollTask = scrollToPositionTask;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = ((RecyclerView) scrollTask.activity.findCachedView(IdResources.recyclerView)).findViewHolderForAdapterPosition(scrollTask.position);
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.requestFocus();
            }
        }
    }
}
