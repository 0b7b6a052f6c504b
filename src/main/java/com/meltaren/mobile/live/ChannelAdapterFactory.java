/*
 * Builds the row adapter for a ChannelListFragment: a SlimAdapter where each LiveStream row
 * inflates channel_item_mobile and is filled by ChannelItemBinder.
 */
package com.meltaren.mobile.live;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.idik.lib.slimadapter.SlimAdapter;

final class ChannelAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
    final ChannelListFragment fragment;

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(R.layout.channel_item_mobile, new ChannelItemBinder(this));
        return adapter;
    }

    ChannelAdapterFactory(ChannelListFragment channelListFragment) {
        // Arity 0 matches Function0; the fragment's lazy calls invoke once, on the first adapter
        // access.
        super(0);
        this.fragment = channelListFragment;
    }
}
