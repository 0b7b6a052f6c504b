package com.meltaren.mobile.adapter;

import app.model.LiveStream;
import f.b.d.Consumer;
import io.realm.W;

final class ChannelListUpdater<T> implements Consumer<W<LiveStream>> {

    final SearchFragment fragment;

    ChannelListUpdater(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(W<LiveStream> results) {
        // Each new query result is passed on to the fragment's adapter as it arrives.
        SearchFragment.getAdapter3(this.fragment).a(results);
    }
}
