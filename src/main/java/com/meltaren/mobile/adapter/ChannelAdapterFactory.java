/*
 * Builds a SlimAdapter for the search fragment, registering the mobile channel row layout with a
 * ChannelItemBinder that binds each LiveStream row.
 */
package com.meltaren.mobile.adapter;

import com.meltaren2.R;

final class ChannelAdapterFactory extends kotlin.jvm.internal.Lambda<net.idik.lib.slimadapter.SlimAdapter> implements kotlin.jvm.functions.Function0<net.idik.lib.slimadapter.SlimAdapter> {

    final SearchFragment fragment;

    ChannelAdapterFactory(SearchFragment fragment) {
        // Arity 0 matches the no-argument Function0 contract of invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final net.idik.lib.slimadapter.SlimAdapter invoke() {
        net.idik.lib.slimadapter.SlimAdapter adapter = net.idik.lib.slimadapter.SlimAdapter.create();
        adapter.register(R.layout.channel_item_mobile, new ChannelItemBinder(this));
        return adapter;
    }
}
