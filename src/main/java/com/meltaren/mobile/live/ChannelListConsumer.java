package com.meltaren.mobile.live;

import app.model.LiveStream;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

/**
 * Data must be replaced before selectStream, because it reads adapter.getData() to find the row.
 * Re-applying the stored selection keeps the list scrolled to it after each update.
 */
final class ChannelListConsumer<T> implements Consumer<RealmResults<LiveStream>> {
    final ChannelListFragment fragment;

    @Override
    public final void accept(RealmResults<LiveStream> results) {
        ChannelListFragment.adapterOf(this.fragment).updateData(results);
        this.fragment.selectStream(ChannelListFragment.getSelectedStreamId(this.fragment));
    }

    ChannelListConsumer(ChannelListFragment channelListFragment) {
        this.fragment = channelListFragment;
    }
}
