package com.meltaren.mobile.adapter;

import com.meltaren2.R;

final class ChannelAdapterFactory extends h.f.b.Lambda<i.a.a.a.e_2> implements h.f.a.Function0<i.a.a.a.e_2> {

    final SearchFragment fragment;

    ChannelAdapterFactory(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final i.a.a.a.e_2 invoke() {
        i.a.a.a.e_2 adapter = i.a.a.a.e_2.e();
        adapter.a(R.layout.channel_item_mobile, new ChannelItemBinder(this));
        return adapter;
    }
}
