/*
 * Receives each RealmResults emission of live streams and replaces the search fragment's adapter
 * data with it.
 */
package com.meltaren.mobile.adapter;

import app.model.LiveStream;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

final class ChannelListUpdater<T> implements Consumer<RealmResults<LiveStream>> {

    final SearchFragment fragment;

    ChannelListUpdater(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(RealmResults<LiveStream> results) {
        this.fragment.getAdapter().updateData(results);
    }
}
