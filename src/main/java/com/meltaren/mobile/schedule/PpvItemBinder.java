/*
 * Fills one program row with the channel number and name, the program title and its start time. It
 * also sets the channel logo through ChannelLogoBinder and a row click through
 * PpvItemClickListener, and both carry this item.
 */
package com.meltaren.mobile.schedule;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;

import com.meltaren2.R;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class PpvItemBinder<T> implements SlimInjector<EpgProgram> {
    final PpvAdapterFactory factory;

    @Override
    public final void onInject(EpgProgram item, IViewInjector injector) {
        int viewId = R.id.txtChannelName;
        StringBuilder stringBuilder = new StringBuilder();
        LiveStream channel = item.getChannel();
        // StringBuilder appends null as the text "null", so a program with no channel is titled
        // "null - null"; otherwise num 7 and name "Sports" give "7 - Sports".
        stringBuilder.append(channel != null ? Integer.valueOf(channel.getNum()) : null);
        stringBuilder.append(" - ");
        channel = item.getChannel();
        stringBuilder.append(channel != null ? channel.getName() : null);
        injector.text(viewId, stringBuilder.toString());
        injector.text(R.id.txtEventName, item.getTitle());
        viewId = R.id.txtEventTime;
        stringBuilder = new StringBuilder();
        stringBuilder.append("Starting At ");
        // The time text comes from formatTime with the pattern "hh:mm a" and follows the fixed
        // "Starting At " prefix.
        stringBuilder.append(CacheHelpersKt.formatTime(item.getStartTimestamp(), "hh:mm a"));
        injector.text(viewId, stringBuilder.toString());
        injector.with(R.id.icon, new ChannelLogoBinder(this, item));
        injector.clicked(R.id.ppv_item, new PpvItemClickListener(this, item));
    }

    PpvItemBinder(PpvAdapterFactory factory) {
        this.factory = factory;
    }
}
