/*
 * Loads a channel's stream icon into its row image with Glide, using the search fragment's context
 * reached through the item binder and the adapter factory.
 */
package com.meltaren.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.model.LiveStream;
import kotlin.jvm.internal.Intrinsics;

final class ChannelIconBinder<V extends View> implements net.idik.lib.slimadapter.viewinjector.IViewInjector.Action {

    final ChannelItemBinder parent;
    final LiveStream channel;

    @Override
    public void action(View it) {
        this.loadIcon((ImageView)it);
    }

    public final void loadIcon(ImageView it) {
        Context context = this.parent.parent.fragment.getContext();
        // The fragment must be attached; without a context a NullPointerException is thrown and no
        // image request starts.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Glide.with(context).load(this.channel.getStreamIcon()).into(it);
    }

    ChannelIconBinder(ChannelItemBinder parent, LiveStream channel) {
        this.parent = parent;
        this.channel = channel;
    }
}
