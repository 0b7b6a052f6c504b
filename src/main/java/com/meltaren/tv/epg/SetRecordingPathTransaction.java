package com.meltaren.tv.epg;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;

import io.realm.H;
import io.realm.T;

import java.io.File;

/**
 * Realm update that builds the recording file path and stores the scheduled job id.
 */
final class SetRecordingPathTransaction extends h.f.b.j_2 implements h.f.a.c_2 {
   final File directory;
   final String fileName;
   final RecordPermissionCallback parent;

   @Override
   public Object a(Object realm, Object ro) {
      this.applyPath((H)realm, (T)ro);
      return h.m_2.a;
   }

   public final void applyPath(H realm, T ro) {
      h.f.b.i_2.b(realm, "realm");
      h.f.b.i_2.b(ro, "ro");
      EpgProgram program = (EpgProgram)ro;
      StringBuilder builder = new StringBuilder();
      builder.append(this.directory.getPath());
      builder.append("/");
      // Path is directory plus start time, e.g. "…/12-31-24 21:00.ts"; two programs with the same
      // start time share a name.
      builder.append(CacheHelpersKt.formatTime(this.parent.program.getStart(), "MM-dd-yy HH:mm"));
      builder.append(".ts");
      program.setLocalPath(builder.toString());
      net.cydalor.vlcrecorder.c_2.a_2 scheduler = net.cydalor.vlcrecorder.c_2.j;
      String fileName = this.fileName;
      String localPath = program.getLocalPath();
      if (localPath == null) {
         h.f.b.i_2.a();
         throw null;
      }

      // Schedules the recording for the program's duration and stores the returned id.
      program.setSortIndex(scheduler.a(fileName, localPath, program.getStart(), program.getStop() - program.getStart()));
   }

   SetRecordingPathTransaction(File directory, String fileName, RecordPermissionCallback parent) {
      super(2);
      this.directory = directory;
      this.fileName = fileName;
      this.parent = parent;
   }
}
