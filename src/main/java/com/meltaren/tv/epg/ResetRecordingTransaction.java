package com.meltaren.tv.epg;

import app.model.EpgProgram;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Realm update that clears a program's recording path, cancels its scheduled job and clears the
 * sort index.
 */
final class ResetRecordingTransaction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final EpgActivity activity;

   @Override
   public Object invoke(Object realm, Object ro) {
      this.applyReset((Realm)realm, (RealmObject)ro);
      return kotlin.Unit.INSTANCE;
   }

   public final void applyReset(Realm realm, RealmObject ro) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(realm, "realm");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ro, "ro");
      EpgProgram program = (EpgProgram)ro;
      program.setLocalPath(null);
      // The stored job id is cancelled first, then the index is set to -1.
      com.evernote.android.job.JobManager.create(this.activity).cancel(program.getSortIndex());
      program.setSortIndex(-1);
   }

   ResetRecordingTransaction(EpgActivity activity) {
      super(2);
      this.activity = activity;
   }
}
