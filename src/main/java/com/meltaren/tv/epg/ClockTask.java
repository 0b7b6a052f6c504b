/*
 * Runs on the Timer's thread and posts a ClockUpdater to the txtTime view, so the text changes on
 * the UI thread; a missing view skips that tick.
 */
package com.meltaren.tv.epg;

import android.widget.TextView;

import com.meltaren.IdResources;

import java.util.TimerTask;

public final class ClockTask extends TimerTask {
   final EpgActivity activity;

   @Override
   public void run() {
      TextView timeView = (TextView)this.activity.findCachedView(IdResources.txtTime);
      if (timeView != null) {
         timeView.post(new ClockUpdater(this));
      }

   }

   public ClockTask(EpgActivity activity) {
      this.activity = activity;
   }
}
