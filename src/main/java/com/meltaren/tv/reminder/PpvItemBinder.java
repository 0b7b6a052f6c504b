package com.meltaren.tv.reminder;

import app.core.base.model.Channel;
import app.core.base.model.Event;
import app.core.base.util.TimeUtils;

import com.meltaren2.R;

final class PpvItemBinder<T> implements i.a.a.a.f_2<Event> {

    final PpvAdapterFactory parent;

    PpvItemBinder(PpvAdapterFactory parent) {
        this.parent = parent;
    }

    /**
     * Fills one row. For example, channel 12 named News at 20:30 shows "12 - News" and "Starting
     * At 08:30 PM". A missing channel prints "null - null".
     */
    @Override public final void a(Event data, i.a.a.a.c.b_2<i.a.a.a.c.b_2<?>> holder) {
        StringBuilder builder = new StringBuilder();
        Channel channel = data.getChannel();
        builder.append(channel != null ? Integer.valueOf(channel.getNumber()) : null).append(" - ");
        Channel channel1 = data.getChannel();
        builder.append(channel1 != null ? channel1.getName() : null);
        holder.a(R.id.txtChannelName, builder.toString());
        holder.a(R.id.txtEventName, data.getName());
        holder.a(R.id.txtEventTime, "Starting At " + TimeUtils.formatTime(data.getStartTime(), "hh:mm a"));
        holder.a(R.id.icon, new ChannelIconBinder(this, data));
        holder.a(R.id.ppv_item, new PpvClickListener(this, data));
    }
}
