package com.meltaren.mobile.live;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;

import com.meltaren2.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one EPG program into its list row.
 */
final class ProgramItemBinder<T> implements i.a.a.a.f_2<EpgProgram> {
    final ProgramAdapterFactory factory;

    @Override
    public final void a(EpgProgram item, i.a.a.a.c.b_2<i.a.a.a.c.b_2<?>> holder) {
        holder.a(R.id.txtTitle, item.getTitle());
        // Times use a 12-hour clock, for example "08:00 PM - 09:30 PM".
        String val = String.format("%s - %s", Arrays.copyOf(new Object[]{CacheHelpersKt.formatTime(item.getStartTimestamp(), "hh:mm a"), CacheHelpersKt.formatTime(item.getStopTimestamp(), "hh:mm a")},
                2));
        Intrinsics.a((Object) val, "java.lang.String.format(this, *args)");
        holder.a(R.id.txtTime, val);
        // Bound after the title text so the dot is applied to the finished title view.
        holder.a(R.id.txtTitle, new RecordingDotBinder(item));
        holder.a(R.id.txtSummary, item.getDescription());
        // The summary row is prepared for toggling; the click listener decides whether it is
        // visible.
        holder.a(R.id.llSummary);
        holder.a(R.id.epg_item, new SummaryToggleListener(this));
        holder.a(R.id.epg_item, new ProgramLongClickListener(this, item));
    }

    ProgramItemBinder(ProgramAdapterFactory factory) {
        this.factory = factory;
    }
}
