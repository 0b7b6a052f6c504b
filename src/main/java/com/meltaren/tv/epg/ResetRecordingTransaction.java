package com.meltaren.tv.epg;

import app.model.EpgProgram;

import io.realm.H;
import io.realm.T;

/**
 * Realm update that clears a program's recording path and sort index, then hands the resulting
 * index to the job manager.
 */
final class ResetRecordingTransaction extends h.f.b.j_2 implements h.f.a.c_2 {
   final EpgActivity activity;

   @Override
   public Object a(Object realm, Object ro) {
      this.applyReset((H)realm, (T)ro);
      return h.m_2.a;
   }

   public final void applyReset(H realm, T ro) {
      h.f.b.i_2.b(realm, "realm");
      h.f.b.i_2.b(ro, "ro");
      EpgProgram program = (EpgProgram)ro;
      program.setLocalPath((String)null);
      // The index is set to -1 first, so the job call receives -1 rather than the earlier id.
      program.setSortIndex(-1);
      com.evernote.android.job.l_2.a(this.activity).a(program.getSortIndex());
   }

   ResetRecordingTransaction(EpgActivity activity) {
      super(2);
      this.activity = activity;
   }
}
