/*
 * Loads the icon of an EpgProgram's channel into a row's ImageView with Glide. The context comes
 * from the PpvReminderFragment, reached through PpvItemBinder and its factory.
 */
package com.meltaren.mobile.schedule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.EpgProgram;
import app.model.LiveStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ChannelLogoBinder<V extends View> implements IViewInjector.Action {
    final PpvItemBinder binder;
    final EpgProgram item;

    @Override
    public void action(View view) {
        loadLogo((ImageView) view);
    }

    public final void loadLogo(ImageView imageView) {
        Context context = binder.factory.parent.getContext();
        // Without a context a NullPointerException is thrown before any request.
        if (context == null) {
            throw new NullPointerException();
        }
        RequestManager requestManager = Glide.with(context);
        LiveStream channel = this.item.getChannel();
        // A program without a channel passes a null model to Glide instead of an icon url.
        requestManager.load(channel != null ? channel.getStreamIcon() : null).into(imageView);
    }

    ChannelLogoBinder(PpvItemBinder binder, EpgProgram item) {
        this.binder = binder;
        this.item = item;
    }
}
