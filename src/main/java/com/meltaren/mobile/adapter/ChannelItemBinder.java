/*
 * Binds one LiveStream to a channel row: sets the name label directly and hands the program title,
 * icon, row click and favourite button to their own helpers, each built fresh for the channel
 * being bound.
 */
package com.meltaren.mobile.adapter;

import app.model.LiveStream;
import com.meltaren2.R;

final class ChannelItemBinder<T> implements net.idik.lib.slimadapter.SlimInjector<LiveStream> {

    final ChannelAdapterFactory parent;

    ChannelItemBinder(ChannelAdapterFactory parent) {
        this.parent = parent;
    }

    @Override
    public final void onInject(final LiveStream channel, net.idik.lib.slimadapter.viewinjector.IViewInjector<net.idik.lib.slimadapter.viewinjector.IViewInjector<?>> viewHolder) {
        // For a channel numbered 7 and named News the label reads 7 - News.
        String channelName = String.format("%s - %s", channel.getNum(), channel.getName());
        viewHolder.text(R.id.txtChannelName, channelName);
        viewHolder.with(R.id.txtCurrentProgram, new ChannelTitleBinder(channel));
        viewHolder.with(R.id.imgIcon, new ChannelIconBinder(this, channel));
        viewHolder.clicked(R.id.channel_item, new ChannelClickListener(this, channel));
        viewHolder.with(R.id.btnFav, new FavoriteButtonBinder(channel));
    }
}
