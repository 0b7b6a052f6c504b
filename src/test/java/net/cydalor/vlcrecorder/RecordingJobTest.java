/*
 * Robolectric tests of the recording path. The first schedules a job through RecordingJob, runs it
 * as android-job's JobProxy.Common would, and then starts RecordingService with the intent the job
 * fired, waiting for the service to stop itself. The second starts the service directly after
 * StandInServer is stopped, so its stream cannot open. Each test logs in and syncs first, and
 * StandInServer is stopped after each one.
 */
package net.cydalor.vlcrecorder;

import static com.meltaren.mobile.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.util.JobCat;
import com.meltaren.mobile.MediaTestSupport;
import com.meltaren.utils.AppConfig;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;

/** A scheduled recording job, run as android-job runs it: the service records the stream. */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {

    @Before
    public void setUp() throws Exception {
        MediaTestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        // Runs after every test so one test's StandInServer does not serve the next. The second
        // test has already stopped it, so a second stop must pass without error.
        StandInServer.stop();
    }

    @Test
    public void runningTheJobRecordsTheStreamAndStopsTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Placed in a Show folder under the external files directory; mkdirs creates that folder
        // so the recording can be written there.
        File file = new File(app.getExternalFilesDir(null), "Show/12-24-26 20:00.ts");
        file.getParentFile().mkdirs();
        String url = AppConfig.INSTANCE.getBaseUrl() + "live/demo/secret/101.ts";
        // Starts one minute from now and lasts 3600000 ms, which is an hour; the job hands that to
        // the service in seconds, so the intent below carries 3600.
        int jobId = RecordingJob.companion.scheduleRecording(url, file.getPath(), System.currentTimeMillis() + 60000L, 3600000L);

        // Executes the stored request directly, as android-job's proxy would when the job fires,
        // so the test does not wait out the minute.
        Job.Result result = new JobProxy.Common(app, new JobCat("test"), jobId).executeJobRequest(JobManager.instance().getJobRequest(jobId), null);
        assertEquals(Job.Result.SUCCESS, result);
        // The job's work is only to start the service, so its intent is read from Robolectric's
        // record of started services.
        Intent record = shadowOf(app).getNextStartedService();
        assertEquals("record", record.getAction());
        assertEquals(3600L, record.getLongExtra("duration", 0L));

        // Robolectric does not run started services by itself, so the service is built from the
        // job's intent and given start ID 1.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, record).create().startCommand(0, 1);
        assertEquals("Recording 1 Stream(s)", shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Polls until the service calls stopSelf; after that, no notification may remain and the
        // file must hold exactly 65536 bytes.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals(65536L, file.length());
    }

    @Test
    public void aRecordingThatCannotOpenItsStreamEndsAndCanNoLongerBeStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = AppConfig.INSTANCE.getBaseUrl() + "live/demo/secret/101.ts";
        // Stopped before the service starts, so opening the URL fails.
        StandInServer.stop();
        // Built by hand with the same extras the job's intent carries: the duration in seconds and
        // job ID 7.
        Intent record = new Intent("record").putExtra("url", url).putExtra("recordingPath", new File(app.getFilesDir(), "Show.ts").getPath()).putExtra("duration", 60L).putExtra("jobId", 7);
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, record).create().startCommand(0, 1);
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        // A recording that failed is no longer tracked under its job ID.
        assertFalse(service.get().isRecording(7));
        // A stop for that ID after the service has stopped itself must return without throwing;
        // the test asserts nothing beyond that.
        service.withIntent(new Intent("stop").putExtra("jobId", 7)).startCommand(0, 2);
    }
}
