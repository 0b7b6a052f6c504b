/*
 * Kotlin two-argument function that turns a program into a scheduled recording. It builds the
 * target file path, schedules a recording job with the library's companion and keeps the returned
 * job id in the program's sort index. CancelJobTransaction later reads that id to cancel the job.
 */
package com.meltaren.mobile.live;

import app.cache.CacheHelpersKt;
import app.model.EpgProgram;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.cydalor.vlcrecorder.RecordingJob;

final class RecordingPathTransaction extends Lambda implements Function2 {
    final File directory;
    final RecordingPermissionCallback callback;
    final String streamName;

    public final void setRecordingPath(Realm realm, RealmObject ro) {
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        Intrinsics.checkParameterIsNotNull(ro, "ro");
        EpgProgram program = (EpgProgram) ro;
        File file = this.directory;
        StringBuilder stringBuilder = new StringBuilder();
        // The path is the directory, "/", the start time in the MM-dd-yy HH:mm pattern, then
        // ".ts".
        stringBuilder = stringBuilder.append(file.getPath()).append("/");
        // The start time is taken from the callback's program, not from the object passed in.
        stringBuilder = stringBuilder.append(CacheHelpersKt.formatTime(this.callback.program.getStartTimestamp(), "MM-dd-yy HH:mm")).append(".ts");
        program.setLocalPath(stringBuilder.toString());
        RecordingJob.RecordingJobCompanion companion = RecordingJob.companion;
        String localPath = program.getLocalPath();
        // The path was set just above, so this null check only satisfies the non-null contract.
        if (localPath == null) {
            Intrinsics.throwNpe();
        }
        // The length is stop minus start: a start of 1000 and a stop of 4600 give 3600, in the
        // timestamps' own units.
        program.setSortIndex(companion.scheduleRecording(streamName, localPath, program.getStartTimestamp(), program.getStopTimestamp() - program.getStartTimestamp()));
    }

    @Override
    public Object invoke(Object realm, Object realmObject) {
        setRecordingPath((Realm) realm, (RealmObject) realmObject);
        return Unit.INSTANCE;
    }

    RecordingPathTransaction(File directory, String streamName, RecordingPermissionCallback callback) {
        super(2);
        this.directory = directory;
        this.streamName = streamName;
        this.callback = callback;
    }
}
