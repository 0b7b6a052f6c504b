/*
 * Fills one program guide row and wires its tap and long-press handlers. Each bind sets title,
 * time range, recording dot and summary. It collapses the summary, so a recycled row never keeps
 * the expanded state of the program it showed before.
 */
package com.meltaren.mobile.live;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;

import com.meltaren2.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class ProgramItemBinder<T> implements SlimInjector<EpgProgram> {
    final ProgramAdapterFactory factory;

    @Override
    public final void onInject(EpgProgram item, IViewInjector holder) {
        holder.text(R.id.txtTitle, item.getTitle());
        // Both timestamps go through formatTime with the 12-hour pattern and are joined as "start
        // - stop".
        String timeRange = String.format("%s - %s", Arrays.copyOf(new Object[]{CacheHelpersKt.formatTime(item.getStartTimestamp(), "hh:mm a"), CacheHelpersKt.formatTime(item.getStopTimestamp(), "hh:mm a")},
                2));
        Intrinsics.checkExpressionValueIsNotNull(timeRange, "java.lang.String.format(this, *args)");
        holder.text(R.id.txtTime, timeRange);
        // Adds or clears the red dot beside the title depending on whether the program has a
        // recording scheduled.
        holder.with(R.id.txtTitle, new RecordingDotBinder(item));
        holder.text(R.id.txtSummary, item.getDescription());
        // Runs on every bind so the summary always starts collapsed; SummaryToggleListener opens
        // it on tap.
        holder.gone(R.id.llSummary);
        holder.clicked(R.id.epg_item, new SummaryToggleListener(this));
        holder.longClicked(R.id.epg_item, new ProgramLongClickListener(this, item));
    }

    ProgramItemBinder(ProgramAdapterFactory factory) {
        this.factory = factory;
    }
}
