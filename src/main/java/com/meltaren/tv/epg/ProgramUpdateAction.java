package com.meltaren.tv.epg;

import app.model.EpgProgram;

/**
 * Background task that records the program, then refreshes its recording status.
 */
final class ProgramUpdateAction extends h.f.b.j_2 implements h.f.a.a_2 {
   final MenuItemClickListener handler;

   @Override
   public Object b() {
      this.applyProgramChange();
      return h.m_2.a;
   }

   public final void applyProgramChange() {
      MenuItemClickListener handler = this.handler;
      EpgActivity.recordProgramOf(handler.activity, handler.program, handler.stream);
      handler = this.handler;
      EpgActivity activity = handler.activity;
      EpgProgram program = handler.program;
      // Throws if no program is set, after the record call has already run.
      if (program == null) {
         h.f.b.i_2.a();
         throw null;
      }

      EpgActivity.updateRecordingStatusOf(activity, program);
   }

   ProgramUpdateAction(MenuItemClickListener handler) {
      super(0);
      this.handler = handler;
   }
}
