/*
 * Loads the channel logo of one PPV event into the item's icon view with Glide. It uses the
 * fragment's context, reached through the item binder and the adapter factory.
 */
package com.meltaren.tv.reminder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.LiveStream;
import app.model.EpgProgram;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

final class ChannelIconBinder implements net.idik.lib.slimadapter.viewinjector.IViewInjector.Action {

    final PpvItemBinder holder;
    final EpgProgram event;

    ChannelIconBinder(PpvItemBinder holder, EpgProgram event) {
        this.holder = holder;
        this.event = event;
    }

    @Override public void action(View view) {
        loadChannelIcon((ImageView) view);
    }

    public final void loadChannelIcon(ImageView view) {
        Context context = holder.parent.fragment.getContext();
        if (context == null) {
            // A detached fragment has no context, and the icon load then throws
            // NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }

        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        LiveStream eventChannel = event.getChannel();
        // An event without a channel passes a null source to Glide.
        requestManager.load(eventChannel != null ? eventChannel.getStreamIcon() : null).into(view);
    }
}
