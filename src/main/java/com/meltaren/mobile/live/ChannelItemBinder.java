/*
 * Fills one channel row for a LiveStream. It sets the title text itself and hands the program
 * line, logo, row click and favourite button to helpers that are created anew on each bind, each
 * holding that item.
 */
package com.meltaren.mobile.live;

import app.model.LiveStream;

import com.meltaren2.R;

import java.util.Arrays;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ChannelItemBinder<T> implements SlimInjector<LiveStream> {
    final ChannelAdapterFactory adapterFactory;

    @Override
    public final void onInject(LiveStream item, IViewInjector injector) {
        // Number comes first, then name: num 5 and name "News" give "5 - News".
        String title = String.format("%s - %s", Arrays.copyOf(new Object[]{item.getNum(), item.getName()}, 2));
        injector.text(R.id.txtChannelName, title);
        injector.with(R.id.txtCurrentProgram, new ProgramTitleBinder(item));
        injector.with(R.id.imgIcon, new ChannelLogoBinder(this, item));
        injector.clicked(R.id.channel_item, new ChannelClickListener(this, item));
        injector.with(R.id.btnFav, new FavoriteButtonBinder(item));
    }

    ChannelItemBinder(ChannelAdapterFactory channelAdapterFactory) {
        this.adapterFactory = channelAdapterFactory;
    }
}
