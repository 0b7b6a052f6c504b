/*
 * Zero-argument Kotlin function that MenuItemClickListener runs inside tryCatch. It asks the
 * activity to record the program on the stream, then refreshes the recording status. A null
 * program reaches recordProgram first and then throws a NullPointerException before the status
 * update.
 */
package com.meltaren.tv.epg;

import app.model.EpgProgram;

final class RecordProgramAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   final MenuItemClickListener handler;

   @Override
   public Object invoke() {
      this.recordProgram();
      return kotlin.Unit.INSTANCE;
   }

   public final void recordProgram() {
      MenuItemClickListener handler = this.handler;
      handler.activity.recordProgram(handler.program, handler.stream);
      handler = this.handler;
      EpgActivity activity = handler.activity;
      EpgProgram program = handler.program;
      if (program == null) {
         kotlin.jvm.internal.Intrinsics.throwNpe();
         throw null;
      }

      activity.updateRecordingStatus(program);
   }

   RecordProgramAction(MenuItemClickListener handler) {
      super(0);
      this.handler = handler;
   }
}
