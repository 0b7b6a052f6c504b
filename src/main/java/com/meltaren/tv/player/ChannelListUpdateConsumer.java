/*
 * Rx consumer that gives each emitted list of live streams to the activity's channel adapter, then
 * has the adapter redraw all of its rows.
 */
package com.meltaren.tv.player;

import app.model.LiveStream;

import io.realm.RealmResults;

final class ChannelListUpdateConsumer implements io.reactivex.functions.Consumer<RealmResults<LiveStream>> {
    ChannelListUpdateConsumer(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }

    public final void accept(RealmResults<LiveStream> results) {
        ChannelAdapter channelsAdapter = LivePlayerActivity.access$getChannelsAdapter$p(this.activity);
        // Throws at once on a null list, so a null list never reaches the adapter.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(results, "it");
        channelsAdapter.setStreams(results);
        LivePlayerActivity.access$getChannelsAdapter$p(this.activity).notifyDataSetChanged();
    }

    final LivePlayerActivity activity;
}
