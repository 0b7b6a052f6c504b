/*
 * Runs a scheduled stream recording through the android-job library. The companion schedules a job
 * tagged recording-job that carries the URL, local path and duration in its extras. The creator
 * maps that tag back to this class. onRunJob then checks the extras and passes them to
 * RecordingService in a foreground service intent with the action record. The job only starts the
 * service and reports the result; the recording itself runs outside the job.
 */
package net.cydalor.vlcrecorder;

import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobRequest;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingJob extends com.evernote.android.job.Job
{

    protected com.evernote.android.job.Job.Result onRunJob(com.evernote.android.job.Job.Params params)
    {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // A missing url reads as null, and the not-null check below then throws instead of
        // returning FAILURE.
        String stream = params.getExtras().getString("url", null);
        String path = params.getExtras().getString("path", "");
        // -1 marks a missing duration, which the check below rejects; a duration of 0 is accepted.
        long duration = params.getExtras().getLong("duration", -1L);
        Intrinsics.checkExpressionValueIsNotNull(stream, "stream");
        if(UrlUtilsKt.isValidUrl(stream))
        {
            Intrinsics.checkExpressionValueIsNotNull(path, "path");
            // An empty path or a negative duration fails the job; the duration is in seconds
            // because scheduleRecording divides by 1000.
            if((path.length() > 0) && duration >= 0L)
            {
                Context context = getContext();
                Intent intent = new Intent(getContext(), net.cydalor.vlcrecorder.RecordingService.class);
                intent.putExtra("recordingPath", path);
                intent.putExtra("url", stream);
                intent.putExtra("duration", duration);
                // The job id travels with the intent so the service receives which job started it.
                intent.putExtra("jobId", params.getId());
                intent.setAction("record");
                // On newer Android versions a service started this way must call startForeground
                // soon after it starts.
                androidx.core.content.ContextCompat.startForegroundService(context, intent);
                return com.evernote.android.job.Job.Result.SUCCESS;
            } else
            {
                return com.evernote.android.job.Job.Result.FAILURE;
            }
        } else
        {
            return com.evernote.android.job.Job.Result.FAILURE;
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
            implements JobCreator
    {

        public com.evernote.android.job.Job create(String tag)
        {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            // Returning null tells the job manager that this creator does not handle the tag.
            if(Intrinsics.areEqual(tag, "recording-job"))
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

        public final int scheduleRecording(String urlToRecord, String pathToLocal, long startAtMillis, long durationMillis)
        {
            Intrinsics.checkParameterIsNotNull(urlToRecord, "urlToRecord");
            Intrinsics.checkParameterIsNotNull(pathToLocal, "pathToLocal");
            com.evernote.android.job.util.support.PersistableBundleCompat extras = new com.evernote.android.job.util.support.PersistableBundleCompat();
            extras.putString("url", urlToRecord);
            extras.putString("path", pathToLocal);
            // Milliseconds become whole seconds by truncation: 90500 ms is stored as 90, and
            // anything under 1000 ms as 0.
            extras.putLong("duration", durationMillis / 1000L);
            JobRequest.Builder builder = new JobRequest.Builder("recording-job");
            // setExact takes a delay counted from now, so a start time of now plus 60000 ms gives
            // a delay of about 60000 ms; a start time in the past gives a negative value.
            builder.setExact(startAtMillis - System.currentTimeMillis());
            builder.setExtras(extras);
            // Returns the id the job manager assigns to the scheduled job.
            return builder.build().schedule();
        }

        private RecordingJobCompanion()
        {
        }

        public RecordingJobCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker)
        {
            this();
        }
    }

}
