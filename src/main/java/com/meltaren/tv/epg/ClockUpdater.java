/*
 * Writes the current time into the txtTime view in 12-hour hh:mm a form, such as 08:05 PM. It
 * looks the view up again because it runs later than ClockTask's check.
 */
package com.meltaren.tv.epg;

import android.widget.TextView;

import com.meltaren.IdResources;

import app.cache.CacheHelpersKt;

final class ClockUpdater implements Runnable {
   final ClockTask task;

   @Override
   public final void run() {
      TextView timeView = (TextView)this.task.activity.findCachedView(IdResources.txtTime);
      if (timeView != null) {
         timeView.setText(CacheHelpersKt.formatTime(System.currentTimeMillis(), "hh:mm a"));
      }

   }

   ClockUpdater(ClockTask task) {
      this.task = task;
   }
}
