package com.meltaren.mobile.live;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LiveStream;

import com.meltaren.IdResources;

import java.util.Iterator;
import java.util.List;

/**
 * Finds the index of the first LiveStream whose id equals selectedPosition. Other item types count
 * toward the index but never match. With no match, -1 is passed on. The list was captured at post
 * time, but selectedPosition is read at run time.
 */
final class ScrollToCurrentRunnable implements Runnable {
    final List items;
    final ChannelListFragment fragment;

    @Override
    public final void run() {
        Iterator iterator = this.items.iterator();
        int i = 0;
        int i2 = -1;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            boolean z;
            Object next = iterator.next();
            if ((next instanceof LiveStream) && ((LiveStream) next).getStreamId() == ChannelListFragment.getSelectedPosition(this.fragment)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                i2 = i;
                break;
            }
            i++;
        }
        // The view may be gone after the delay. findViewCached then returns null and no scroll
        // happens.
        RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(IdResources.recyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(i2);
        }
    }

    ScrollToCurrentRunnable( List list, ChannelListFragment channelListFragment) {
        this.items = list;
        this.fragment = channelListFragment;
    }
}
