package com.meltaren.mobile.live;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LiveStream;

import com.meltaren.IdResources;

import java.util.Iterator;
import java.util.List;

/**
 * Finds the index of the first LiveStream whose id equals selectedStreamId. Other item types count
 * toward the index but never match. With no match, -1 is passed on. The list was captured at post
 * time, but selectedStreamId is read at run time.
 */
final class ScrollToCurrentRunnable implements Runnable {
    final List items;
    final ChannelListFragment fragment;

    @Override
    public final void run() {
        Iterator iterator = this.items.iterator();
        int index = 0;
        int position = -1;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            boolean matches;
            Object next = iterator.next();
            if ((next instanceof LiveStream) && ((LiveStream) next).getStreamId() == ChannelListFragment.getSelectedStreamId(this.fragment)) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                position = index;
                break;
            }
            index++;
        }
        // The view may be gone after the delay. findViewCached then returns null and no scroll
        // happens.
        RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(IdResources.recyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    ScrollToCurrentRunnable( List list, ChannelListFragment channelListFragment) {
        this.items = list;
        this.fragment = channelListFragment;
    }
}
