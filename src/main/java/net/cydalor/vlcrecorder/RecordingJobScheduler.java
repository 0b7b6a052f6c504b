/*
 * Singleton that registers RecordingJob's creator with the job manager for a context, so that jobs
 * tagged recording-job become RecordingJob instances when they run; it schedules no job itself.
 */
package net.cydalor.vlcrecorder;

import android.content.Context;

import com.evernote.android.job.JobManager;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingJobScheduler
{

    public final void scheduleRecordingJob(Context context)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        JobManager.create(context).addJobCreator(new RecordingJob.RecordingJobCreator());
    }

    public static final RecordingJobScheduler INSTANCE;

    private RecordingJobScheduler()
    {
    }

    static 
    {
        INSTANCE = new RecordingJobScheduler();
    }
}
