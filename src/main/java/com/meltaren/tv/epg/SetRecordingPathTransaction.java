/*
 * Realm update that gives a program its recording file and job. The file path is the directory, a
 * slash, the start time in MM-dd-yy HH:mm form, and .ts. The recording is scheduled with the URL
 * held in fileName, that path, the start timestamp and the length stop minus start: a start of
 * 1000 and a stop of 4000 pass 3000. The returned id is stored in sortIndex.
 */
package com.meltaren.tv.epg;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;

final class SetRecordingPathTransaction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final File directory;
   /**
    * Holds the stream URL that RecordPermissionCallback built from the user info and the server.
    */
   final String fileName;
   final RecordPermissionCallback parent;

   @Override
   public Object invoke(Object realm, Object ro) {
      this.applyPath((Realm)realm, (RealmObject)ro);
      return kotlin.Unit.INSTANCE;
   }

   public final void applyPath(Realm realm, RealmObject ro) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(realm, "realm");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ro, "ro");
      EpgProgram program = (EpgProgram)ro;
      StringBuilder builder = new StringBuilder();
      builder.append(this.directory.getPath());
      builder.append("/");
      // The timestamp comes from the parent callback's program, the same program
      // RecordPermissionCallback passed to updateRealm.
      builder.append(CacheHelpersKt.formatTime(this.parent.program.getStartTimestamp(), "MM-dd-yy HH:mm"));
      builder.append(".ts");
      program.setLocalPath(builder.toString());
      net.cydalor.vlcrecorder.RecordingJob.RecordingJobCompanion scheduler = net.cydalor.vlcrecorder.RecordingJob.companion;
      String fileName = this.fileName;
      String localPath = program.getLocalPath();
      // If the path reads back as null, this throws a NullPointerException before anything is
      // scheduled.
      if (localPath == null) {
         kotlin.jvm.internal.Intrinsics.throwNpe();
         throw null;
      }

      // Schedules the recording for the program's duration and stores the returned id.
      program.setSortIndex(scheduler.scheduleRecording(fileName, localPath, program.getStartTimestamp(), program.getStopTimestamp() - program.getStartTimestamp()));
   }

   SetRecordingPathTransaction(File directory, String fileName, RecordPermissionCallback parent) {
      super(2);
      this.directory = directory;
      this.fileName = fileName;
      this.parent = parent;
   }
}
