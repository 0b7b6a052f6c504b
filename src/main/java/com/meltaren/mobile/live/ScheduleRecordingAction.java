/*
 * Kotlin no-argument function that schedules a recording for the long-pressed program on the
 * fragment's playing stream. It goes through the fragment's permission-aware recording path.
 */
package com.meltaren.mobile.live;

import app.model.EpgProgram;
import app.model.LiveStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScheduleRecordingAction extends Lambda implements Function0 {
    final RecordMenuItemListener owner;

    @Override
    public Object invoke() {
        scheduleRecording();
        return Unit.INSTANCE;
    }

    public final void scheduleRecording() {
        ProgramLongClickListener programLongClickListener = this.owner.owner;
        final EpgFragment fragment = programLongClickListener.binder.factory.fragment;
        final EpgProgram data = programLongClickListener.program;
        final LiveStream playingStream = EpgFragment.getPlayingStreamOf(fragment);
        // With no playing stream this throws; RecordMenuItemListener's tryCatch then prints it
        // through ErrorLogger.
        if (playingStream == null) {
            Intrinsics.throwNpe();
        }
        EpgFragment.recordWithPermissionOf(fragment, data, playingStream);
    }

    ScheduleRecordingAction(RecordMenuItemListener owner) {
        super(0);
        this.owner = owner;
    }
}
