package com.meltaren.tv.screensaver;

import android.widget.TextView;

import app.cache.CacheHelpersKt;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;

import h.f.b.i_2;

/**
 * Updates the time text on the UI thread, as only that thread may touch views.
 */
final class ClockTextUpdater implements Runnable {
    ClockTextUpdater(ClockTask clockTask) {
        this.task = clockTask;
    }

    public final void run() {
        TextView textView = (TextView) this.task.activity.findCachedView(IdResources.txtTime);
        i_2.a(textView, "txtTime");
        textView.setText(CacheHelpersKt.formatTime(MiscUtilsKt.getCurrentTimeMillis(), "hh:mm a"));
    }

    final ClockTask task;
}
