package com.meltaren.tv.player;

import app.model.LiveStream;

import io.realm.W;

/**
 * Replaces the channel adapter's streams with the new results and refreshes the list.
 */
final class ChannelListUpdateConsumer<T> implements f.b.d.e_2<W<LiveStream>> {
    ChannelListUpdateConsumer(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }

    public final void accept(W<LiveStream> results) {
        ChannelAdapter channelsAdapter2 = LivePlayerActivity.getChannelsAdapter2(this.activity);
        // Fails fast if the result is null before it reaches the adapter.
        h.f.b.i_2.a(results, "it");
        channelsAdapter2.setStreams(results);
        LivePlayerActivity.getChannelsAdapter2(this.activity).d();
    }

    final LivePlayerActivity activity;
}
