package net.cydalor.vlcrecorder;

import android.content.Context;

import com.evernote.android.job.l_2;

import h.f.b.i_2;

public final class RecordingJobScheduler
{

    /**
     * The creator must be registered before any recording job fires, or its tag cannot be
     * resolved.
     */
    public final void scheduleRecordingJob(Context context)
    {
        i_2.b(context, "context");
        l_2.a(context).a(new RecordingJob.RecordingJobCreator());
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
