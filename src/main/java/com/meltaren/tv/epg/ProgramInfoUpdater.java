package com.meltaren.tv.epg;

import android.widget.TextView;

import com.meltaren.ViewIds;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;

import java.util.Arrays;

/**
 * Fills the program title, description and time range for the focused channel.
 */
final class ProgramInfoUpdater extends h.f.b.j_2 implements h.f.a.c_2 {
   final EpgActivity activity;

   @Override
   public Object a(Object stream, Object program) {
      this.updateProgramInfo((LiveStream)stream, (EpgProgram)program);
      return h.m_2.a;
   }

   public final void updateProgramInfo(LiveStream stream, EpgProgram program) {
      // No program clears all three fields so stale details are not left on screen.
      if (program == null) {
         TextView titleView = (TextView)this.activity.findCachedView(ViewIds.txtProgramTitle);
         h.f.b.i_2.a(titleView, "txtProgramTitle");
         titleView.setText("");
         TextView descriptionView = (TextView)this.activity.findCachedView(ViewIds.txtProgramDescription);
         h.f.b.i_2.a(descriptionView, "txtProgramDescription");
         descriptionView.setText("");
         TextView timeView = (TextView)this.activity.findCachedView(ViewIds.txtProgramTime);
         h.f.b.i_2.a(timeView, "txtProgramTime");
         timeView.setText("");
      } else {
         TextView titleView = (TextView)this.activity.findCachedView(ViewIds.txtProgramTitle);
         h.f.b.i_2.a(titleView, "txtProgramTitle");
         titleView.setText(program.getTitle());
         TextView descriptionView = (TextView)this.activity.findCachedView(ViewIds.txtProgramDescription);
         h.f.b.i_2.a(descriptionView, "txtProgramDescription");
         descriptionView.setText(program.getDescription());
         TextView timeView = (TextView)this.activity.findCachedView(ViewIds.txtProgramTime);
         h.f.b.i_2.a(timeView, "txtProgramTime");
         // Example: a program from 19:00 to 20:30 shows as "07:00 PM - 08:30 PM".
         Object[] times = {CacheHelpersKt.formatTime(program.getStart(), "hh:mm a"), CacheHelpersKt.formatTime(program.getStop(), "hh:mm a")};
         String timeRange = String.format("%s - %s", Arrays.copyOf(times, times.length));
         h.f.b.i_2.a((Object)timeRange, "java.lang.String.format(this, *args)");
         timeView.setText(timeRange);
         // Recording status is refreshed only when a program exists.
         EpgActivity.updateRecordingStatusOf(this.activity, program);
      }

   }

   ProgramInfoUpdater(EpgActivity activity) {
      super(2);
      this.activity = activity;
   }
}
