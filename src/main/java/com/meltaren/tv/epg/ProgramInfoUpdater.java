/*
 * Fills the program title, description and time-range views for a given program and ignores the
 * stream argument. A null program blanks all three views and leaves the recording status alone.
 * Otherwise the views get the program's fields, and the activity then refreshes its recording
 * status for that program. Every view lookup passes the Kotlin null check, so a layout missing any
 * of these views throws.
 */
package com.meltaren.tv.epg;

import android.widget.TextView;

import com.meltaren.IdResources;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;

import java.util.Arrays;

final class ProgramInfoUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final EpgActivity activity;

   @Override
   public Object invoke(Object stream, Object program) {
      this.updateProgramInfo((LiveStream)stream, (EpgProgram)program);
      return kotlin.Unit.INSTANCE;
   }

   public final void updateProgramInfo(LiveStream stream, EpgProgram program) {
      if (program == null) {
         TextView titleView = (TextView)this.activity.findCachedView(IdResources.txtProgramTitle);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "txtProgramTitle");
         titleView.setText("");
         TextView descriptionView = (TextView)this.activity.findCachedView(IdResources.txtProgramDescription);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(descriptionView, "txtProgramDescription");
         descriptionView.setText("");
         TextView timeView = (TextView)this.activity.findCachedView(IdResources.txtProgramTime);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeView, "txtProgramTime");
         timeView.setText("");
      } else {
         TextView titleView = (TextView)this.activity.findCachedView(IdResources.txtProgramTitle);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "txtProgramTitle");
         titleView.setText(program.getTitle());
         TextView descriptionView = (TextView)this.activity.findCachedView(IdResources.txtProgramDescription);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(descriptionView, "txtProgramDescription");
         descriptionView.setText(program.getDescription());
         TextView timeView = (TextView)this.activity.findCachedView(IdResources.txtProgramTime);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeView, "txtProgramTime");
         // Both ends use the 12-hour pattern, so a start of 20:00 and a stop of 21:30 give "08:00
         // PM - 09:30 PM". A program running past midnight shows only times, with no day.
         Object[] times = {CacheHelpersKt.formatTime(program.getStartTimestamp(), "hh:mm a"), CacheHelpersKt.formatTime(program.getStopTimestamp(), "hh:mm a")};
         String timeRange = String.format("%s - %s", Arrays.copyOf(times, times.length));
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeRange, "java.lang.String.format(this, *args)");
         timeView.setText(timeRange);
         // This runs after the text is set, and only for a non-null program.
         this.activity.updateRecordingStatus(program);
      }

   }

   ProgramInfoUpdater(EpgActivity activity) {
      super(2);
      this.activity = activity;
   }
}
