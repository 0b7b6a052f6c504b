package com.meltaren.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import c.a.a.Glide;
import app.model.LiveStream;
import h.f.b.Intrinsics;

final class ChannelIconBinder<V extends View> implements i.a.a.a.c.b_2.a_2 {

    final ChannelItemBinder parent;
    final LiveStream channel;

    @Override
    public void a(View it) {
        this.loadIcon((ImageView)it);
    }

    public final void loadIcon(ImageView it) {
        // A fragment with no context throws here instead of handing Glide a null context, so icons
        // must only be bound while the fragment is attached.
        Context context = this.parent.parent.fragment.p();
        if (context == null) {
            Intrinsics.a();
            throw null;
        }

        Glide.b(context).a(this.channel.getStreamIcon()).a(it);
    }

    ChannelIconBinder(ChannelItemBinder parent, LiveStream channel) {
        this.parent = parent;
        this.channel = channel;
    }
}
