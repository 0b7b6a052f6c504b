/*
 * Runnable that ClockTask posts to the UI thread on each timer tick. It writes the current time,
 * formatted with the hour, minute and AM/PM pattern, into the screen saver's time TextView.
 */
package com.meltaren.tv.screensaver;

import android.widget.TextView;

import app.cache.CacheHelpersKt;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;

final class ClockTextUpdater implements Runnable {
    ClockTextUpdater(ClockTask clockTask) {
        this.task = clockTask;
    }

    public final void run() {
        TextView textView = (TextView) this.task.activity.findCachedView(IdResources.txtTime);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtTime");
        // Uses the same pattern as the first write in onCreate, so the text keeps one format from
        // start to end.
        textView.setText(CacheHelpersKt.formatTime(MiscUtilsKt.getCurrentTimeMillis(), "hh:mm a"));
    }

    final ClockTask task;
}
