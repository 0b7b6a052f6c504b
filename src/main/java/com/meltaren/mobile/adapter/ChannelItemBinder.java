package com.meltaren.mobile.adapter;

import app.model.LiveStream;
import com.meltaren2.R;

final class ChannelItemBinder<T> implements i.a.a.a.f_2<LiveStream> {

    final ChannelAdapterFactory parent;

    ChannelItemBinder(ChannelAdapterFactory parent) {
        this.parent = parent;
    }

    @Override
    public final void a(final LiveStream channel, i.a.a.a.c.b_2<i.a.a.a.c.b_2<?>> viewHolder) {
        // The row title combines number and name, e.g. "12 - News"; a null part shows as "null".
        String channelName = String.format("%s - %s", channel.getNum(), channel.getName());
        viewHolder.a(R.id.txtChannelName, channelName);
        viewHolder.a(R.id.txtCurrentProgram, new ChannelTitleBinder(channel));
        viewHolder.a(R.id.imgIcon, new ChannelIconBinder(this, channel));
        // Tapping anywhere on the row opens the channel, while the favourite button handles its
        // own clicks.
        viewHolder.a(R.id.channel_item, new ChannelClickListener(this, channel));
        viewHolder.a(R.id.btnFav, new FavoriteButtonBinder(channel));
    }
}
