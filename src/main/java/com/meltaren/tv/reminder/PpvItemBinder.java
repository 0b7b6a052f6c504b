/*
 * Fills one PPV list row from an event: the channel number and name, the title, the start time,
 * the channel icon and a click handler.
 */
package com.meltaren.tv.reminder;

import app.model.LiveStream;
import app.model.EpgProgram;
import app.cache.CacheHelpersKt;

import com.meltaren2.R;

final class PpvItemBinder implements net.idik.lib.slimadapter.SlimInjector<EpgProgram> {

    final PpvAdapterFactory parent;

    PpvItemBinder(PpvAdapterFactory parent) {
        this.parent = parent;
    }

    @Override public final void onInject(EpgProgram data, net.idik.lib.slimadapter.viewinjector.IViewInjector holder) {
        StringBuilder builder = new StringBuilder();
        LiveStream channel = data.getChannel();
        // An event without a channel shows "null - null", since StringBuilder appends null as
        // text.
        builder.append(channel != null ? Integer.valueOf(channel.getNum()) : null).append(" - ");
        builder.append(channel != null ? channel.getName() : null);
        holder.text(R.id.txtChannelName, builder.toString());
        holder.text(R.id.txtEventName, data.getTitle());
        holder.text(R.id.txtEventTime, "Starting At " + CacheHelpersKt.formatTime(data.getStartTimestamp(), "hh:mm a"));
        // Each bind creates fresh icon and click handlers that hold this row's event, so recycled
        // rows do not keep an earlier event.
        holder.with(R.id.icon, new ChannelIconBinder(this, data));
        holder.clicked(R.id.ppv_item, new PpvClickListener(this, data));
    }
}
