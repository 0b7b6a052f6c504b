/*
 * Clears a program's scheduled recording and cancels the matching background job through the
 * Android job library. It is a Kotlin two-argument function over a realm and a program object,
 * returning Unit. The program's sort index holds the job id that RecordingPathTransaction stored
 * when scheduling, so it must be read before being reset.
 */
package com.meltaren.mobile.live;

import android.content.Context;

import app.model.EpgProgram;

import com.evernote.android.job.JobManager;

import io.realm.Realm;
import io.realm.RealmObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CancelJobTransaction extends Lambda implements Function2 {
    final EpgFragment fragment;

    @Override
    public Object invoke(Object realm, Object realmObject) {
        cancelJob((Realm) realm, (RealmObject) realmObject);
        return Unit.INSTANCE;
    }

    public final void cancelJob(Realm realm, RealmObject ro) {
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        Intrinsics.checkParameterIsNotNull(ro, "ro");
        EpgProgram program = (EpgProgram) ro;
        // remember the job id before it is cleared
        int jobId = program.getSortIndex();
        // Null local path and sort index -1 are the "not scheduled" state that
        // ProgramLongClickListener and RecordingDotBinder check for.
        program.setLocalPath(null);
        program.setSortIndex(-1);
        Context context = this.fragment.getContext();
        // A fragment with no context throws a NullPointerException here, before any job is
        // cancelled.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        JobManager.create(context).cancel(jobId);
    }

    CancelJobTransaction(EpgFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
