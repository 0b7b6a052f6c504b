package net.cydalor.vlcrecorder;

import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.h_2;
import com.evernote.android.job.r;

import h.f.b.i_2;

public final class RecordingJob extends com.evernote.android.job.c_2
{

    /**
     * Checks the job extras and starts the recording service; an invalid URL, empty path or
     * negative duration gives FAILURE.
     */
    protected com.evernote.android.job.c_2.b_2 a(com.evernote.android.job.c_2.a_2 params)
    {
        i_2.b(params, "params");
        String stream = params.a().a("url", null);
        String path = params.a().a("path", "");
        // -1 marks a missing duration and fails the check below.
        long duration = params.a().a("duration", -1L);
        i_2.a((Object) stream, "stream");
        if(UrlUtilsKt.isValidUrl(stream))
        {
            i_2.a((Object) path, "path");
            if((path.length() > 0) && duration >= 0L)
            {
                Context context = b();
                Intent intent = new Intent(b(), net.cydalor.vlcrecorder.RecordingService.class);
                intent.putExtra("recordingPath", path);
                intent.putExtra("url", stream);
                intent.putExtra("duration", duration);
                // The job id lets the service track and later remove the matching recorder.
                intent.putExtra("jobId", params.b());
                intent.setAction("record");
                // Starts the service through a compat helper, so it may start as a foreground
                // service on newer platforms.
                b.g.a.a_2.a(context, intent);
                return com.evernote.android.job.c_2.b_2.SUCCESS;
            } else
            {
                return com.evernote.android.job.c_2.b_2.FAILURE;
            }
        } else
        {
            return com.evernote.android.job.c_2.b_2.FAILURE;
        }
    }

    public static final RecordingJobCompanion companion;

    public RecordingJob()
    {
    }

    static 
    {
        companion = new RecordingJobCompanion(null);
    }

    public static final class RecordingJobCreator
            implements h_2
    {

        public com.evernote.android.job.c_2 a(String tag)
        {
            i_2.b(tag, "tag");
            // Only the "recording-job" tag is handled; null leaves other tags to other creators.
            if(i_2.a((Object) tag, (Object) "recording-job"))
            {
                return new RecordingJob();
            } else
            {
                return null;
            }
        }
    }

    public static final class RecordingJobCompanion
    {

        /**
         * Returns the job id. The duration is stored in seconds, so 90000 ms becomes 90.
         */
        public final int scheduleRecording(String urlToRecord, String pathToLocal, long startAtMillis, long durationMillis)
        {
            i_2.b(urlToRecord, "urlToRecord");
            i_2.b(pathToLocal, "pathToLocal");
            com.evernote.android.job.a.a.b_2 extras = new com.evernote.android.job.a.a.b_2();
            extras.b("url", urlToRecord);
            extras.b("path", pathToLocal);
            extras.b("duration", durationMillis / 1000L);
            r.b_2 builder = new r.b_2("recording-job");
            // The start time is absolute, so it becomes a delay from now; a time already passed
            // gives a negative delay.
            builder.a(startAtMillis - System.currentTimeMillis());
            builder.a(extras);
            return builder.a().F();
        }

        private RecordingJobCompanion()
        {
        }

        public RecordingJobCompanion(h.f.b.g_2 marker)
        {
            this();
        }
    }

}
