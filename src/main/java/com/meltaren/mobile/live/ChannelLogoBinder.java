/*
 * Loads a LiveStream's icon into the row's ImageView with Glide. The context comes from the
 * ChannelListFragment, reached through ChannelItemBinder and its adapter factory.
 */
package com.meltaren.mobile.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.LiveStream;

import com.bumptech.glide.Glide;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ChannelLogoBinder<V extends View> implements IViewInjector.Action {
    final ChannelItemBinder binder;
    final LiveStream channel;

    @Override
    public void action(View view) {
        loadChannelLogo((ImageView) view);
    }

    public final void loadChannelLogo(ImageView imageView) {
        Context context = this.binder.adapterFactory.fragment.getContext();
        // Without a context, as when the fragment is not attached, a NullPointerException is
        // thrown and no image request is started.
        if (context == null) {
            throw new NullPointerException();
        } else {
            Glide.with(context).load(this.channel.getStreamIcon()).into( imageView);
        }
    }

    ChannelLogoBinder(ChannelItemBinder channelItemBinder, LiveStream liveStream) {
        this.binder = channelItemBinder;
        this.channel = liveStream;
    }
}
