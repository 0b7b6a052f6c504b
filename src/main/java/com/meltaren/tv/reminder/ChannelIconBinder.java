package com.meltaren.tv.reminder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.core.base.model.Channel;
import app.core.base.model.Event;

import c.a.a.n;

import h.f.b.i_2;

final class ChannelIconBinder<V extends View> implements i.a.a.a.c.b_2.a_2 {

    final PpvItemBinder holder;
    final Event channel;

    ChannelIconBinder(PpvItemBinder holder, Event channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override public void a(View view) {
        loadChannelIcon((ImageView) view);
    }

    /**
     * Loads the channel's icon URL into the view. An event without a channel passes a null URL.
     * Throws when the fragment has no context.
     */
    public final void loadChannelIcon(ImageView view) {
        Context context = holder.parent.fragment.p();
        if (context == null) {
            i_2.a();
            throw null;
        }

        n requestManager = c.a.a.c_2.b(context);
        Channel eventChannel = channel.getChannel();
        requestManager.a(eventChannel != null ? eventChannel.getIconUrl() : null).a(view);
    }
}
