/*
 * Drives a full record-and-cancel cycle through the live screen. setUp runs EpgService on a
 * trampoline IO scheduler and registers a created RecordingService's binder for binds to that
 * component. The test opens MobileLiveActivity and moves to pager page 2. It uses choose to
 * long-press a programme row and click a popup entry. After each step, weatherHour rereads the
 * programme from ContentRepository so the test can check its local path, its sort index (used as a
 * job id) and the matching JobManager request. tearDown destroys the activity and stops
 * StandInServer.
 */
package com.meltaren.mobile.recording;

import static com.meltaren.mobile.MediaTestSupport.await;
import static com.meltaren.mobile.MediaTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.api.ContentRepository;
import app.model.EpgProgram;

import com.brabetor.core.epg.EpgService;
import com.evernote.android.job.JobManager;
import com.meltaren.mobile.MediaTestSupport;
import com.meltaren.mobile.live.MobileLiveActivity;
import com.meltaren.utils.AppConfig;
import com.meltaren2.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.cydalor.vlcrecorder.RecordingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandInServer;

/** The live screen's EPG tab: schedule and cancel a recording of a coming programme. */
@RunWith(RobolectricTestRunner.class)
public class RecordingScheduleTest {
    private ActivityController<MobileLiveActivity> live;

    @Before
    public void setUp() throws Exception {
        MediaTestSupport.loginAndSync();
        // With the IO scheduler replaced by trampoline, work put on Schedulers.io runs on the
        // calling thread inside startCommand. Resetting the handler to null afterwards restores
        // the normal IO scheduler for the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildService(EpgService.class).create().startCommand(0, 1);
        RxJavaPlugins.setIoSchedulerHandler(null);
        // the host binds the EPG tab to a running RecordingService
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        // Robolectric's shadow hands service.onBind's binder to any bindService call naming this
        // component, so the activity binds to this already-created instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), RecordingService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        if (live != null) {
            live.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    private static EpgProgram weatherHour() {
        // Blocks for the first list the repository emits for news.one and scans it by title, so
        // each call reads the state stored at that moment. A missing title fails the test with an
        // AssertionError.
        List<?> programs = (List<?>) ContentRepository.observeEpgEvents$default(ContentRepository.instance, "news.one", 0L, 0L, 6, null).blockingFirst();
        for (Object p : programs) {
            if ("Weather Hour".equals(((EpgProgram) p).getTitle())) {
                return (EpgProgram) p;
            }
        }
        throw new AssertionError("no Weather Hour");
    }

    /** Long-presses the programme's row, then picks the popup item with that title. */
    private static void choose(View root, String program, String item) throws Exception {
        View row = findText(root, program);
        // Climbs from the matching text to the enclosing view with id epg_item, so the long click
        // goes to the row rather than to the text inside it.
        while (row.getId() != R.id.epg_item) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The popup lives in its own window outside the activity's view tree, so every view held
        // by the shadow WindowManager is searched for the item.
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // be effectively final.
        View[] found = new View[1];
        await(() -> {
            for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
                found[0] = findText(window, item);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        View view = found[0];
        // Walks up from the item's text to the direct child of the AdapterView, because
        // getPositionForView and performItemClick both need that child.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void scheduleThenCancelARecording() throws Exception {
        // The stream extra 101 matches the expected job URL below, which ends in 101.ts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class).putExtra("stream", 101).putExtra("category", 17L);
        live = Robolectric.buildActivity(MobileLiveActivity.class, intent).setup();
        ViewPager pager = live.get().findViewById(R.id.viewPager);
        // Index 2 selects the page listing programmes; the wait below confirms Weather Hour is
        // shown before any row is chosen.
        pager.setCurrentItem(2);
        await(() -> findText(pager, "Weather Hour") != null);

        choose(pager, "Weather Hour", "Schedule Recording");
        // the storage permission is asked first; the user grants it
        ShadowActivity.PermissionsRequest asked = shadowOf(live.get()).getLastRequestedPermission();
        assertEquals(-1, weatherHour().getSortIndex());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The results array holds two PERMISSION_GRANTED values, one for each permission in a
        // two-permission request.
        live.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        EpgProgram scheduled = weatherHour();
        // The path must end in a Weather Hour folder and a file named like 12-24-26 20:00.ts. The
        // path itself is the failure message, so a mismatch shows what was stored.
        assertTrue(scheduled.getLocalPath(), scheduled.getLocalPath().matches(".*/Weather Hour/\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d\\.ts"));
        // Once scheduled, the sort index holds the JobManager job id. The next lines look it up
        // and check the url extra of that job.
        int jobId = scheduled.getSortIndex();
        assertNotNull(JobManager.instance().getJobRequest(jobId));
        assertEquals(AppConfig.INSTANCE.getBaseUrl() + "live/demo/secret/101.ts", JobManager.instance().getJobRequest(jobId).getExtras().getString("url", null));

        // Scheduling adds a left compound drawable to the programme's text; the cancel step later
        // waits for it to disappear.
        await(() -> ((TextView) findText(pager, "Weather Hour")).getCompoundDrawables()[0] != null);

        choose(pager, "Weather Hour", "Cancel Recording");
        // Cancelling must clear the path, reset the sort index to -1 and remove the job, so the
        // job id saved earlier no longer resolves.
        EpgProgram cancelled = weatherHour();
        assertNull(cancelled.getLocalPath());
        assertEquals(-1, cancelled.getSortIndex());
        assertNull(JobManager.instance().getJobRequest(jobId));
        await(() -> ((TextView) findText(pager, "Weather Hour")).getCompoundDrawables()[0] == null);
    }
}
