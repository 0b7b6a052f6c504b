/*
 * Robolectric tests drive EpgActivity, the programme guide, through key presses, taps and its
 * long-press menu. Before each activity is built, setUp loads the login and guide data, clears the
 * parental PIN, grants the storage permissions and registers a RecordingService binder, so
 * previewing and recording work without prompts. Selection moves are read back from the programme
 * title and description views, previews from the URL of the VLCPlayer held by VideoPlayerActivity,
 * and scheduled recordings from the JobManager requests tagged recording-job. drawFrame has to run
 * before key moves that depend on where the guide has scrolled. tearDown takes the activity down
 * and then stops the server.
 */
package com.meltaren.tv.epg;

import static com.meltaren.tv.TvPlayFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.tv.TvPlayFixture;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren.utils.PreferencesManager;
import com.meltaren2.R;

import net.cydalor.vlcrecorder.RecordingService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The programme guide: channels and their programmes, the preview, and scheduling then cancelling a recording from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class EpgActivityTest {
    /**
     * Built anew for each test in setUp and taken down in tearDown.
     */
    private ActivityController<EpgActivity> controller;
    private EpgActivity activity;

    @Before
    public void setUp() throws Exception {
        // The guide service runs on a trampoline scheduler there, so programme data is stored
        // before the activity below starts.
        TvPlayFixture.loggedInWithGuide();
        // With an empty PIN, the first channel previews directly instead of showing the PIN lock
        // that LivePlayerActivityTest meets with PIN 1234.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setParentalPin("");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The service is created in this process and its binder registered for its component, so a
        // bindService call to RecordingService receives this instance's onBind result.
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), RecordingService.class), service.onBind(null));
        // setup carries the activity through create, start and resume, so the guide begins loading
        // at once.
        controller = Robolectric.buildActivity(EpgActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StandInServer.stop();
    }

    /**
     * Assumes the id names a TextView; any other view makes the cast throw.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The guide scrolls to the selection while it draws, as the display does frame by frame. */
    private void drawFrame() {
        // Idling one second runs pending main-thread work, so layout is done before the draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View viewer = activity.findViewById(IdResources.viewer);
        // The bitmap takes the viewer's laid-out size; createBitmap throws on a zero width or
        // height, so the view must be laid out first.
        viewer.draw(new Canvas(Bitmap.createBitmap(viewer.getWidth(), viewer.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void press(int keyCode, boolean longPress) {
        // Key events are built with explicit times: down at 0 ms, an optional long-press repeat at
        // 500 ms, and up at 600 ms.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0));
        // The repeat has repeat count 1 and FLAG_LONG_PRESS, which is what marks a long press of
        // that key.
        if (longPress) activity.dispatchKeyEvent(new KeyEvent(0, 500, KeyEvent.ACTION_DOWN, keyCode, 1, 0, 0, 0, KeyEvent.FLAG_LONG_PRESS));
        activity.dispatchKeyEvent(new KeyEvent(0, 600, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /** Long-presses OK on the selected programme and clicks the entry of its menu; returns the menu's entries. */
    private List<String> menu(String click) {
        // The long press of OK opens a popup window whose content is a ListView with one MenuItem
        // per entry.
        press(KeyEvent.KEYCODE_DPAD_CENTER, true);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        // The titles are collected before the click, so the caller can check which entries were
        // offered.
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString());
        int position = titles.indexOf(click);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        return titles;
    }

    private static Set<JobRequest> recordings() {
        // Each scheduled recording is a job request under this tag, so the set's size counts them.
        return JobManager.instance().getAllJobRequestsForTag("recording-job");
    }

    @Test
    public void guideShowsProgrammesAndPreviewsTheChannel() throws Exception {
        waitFor("programme of the first channel", () -> "Morning News".equals(text(IdResources.txtProgramTitle)));
        assertEquals("Headlines of the day.", text(IdResources.txtProgramDescription));
        waitFor("preview", () -> VideoPlayerActivity.getPlayer(activity).isPlaying());
        // The first preview plays channel 101, whose stream URL ends in /101.ts.
        assertTrue(VideoPlayerActivity.getPlayer(activity).getDataSource().getUrl().endsWith("/101.ts"));

        // Draws once so the guide has scrolled to its selection before the key press moves it.
        drawFrame();
        // Down moves to the second channel, Sports Arena, whose running programme is Match Day
        // Live.
        press(KeyEvent.KEYCODE_DPAD_DOWN, false);
        assertEquals("Match Day Live", text(IdResources.txtProgramTitle));
        // The first OK previews the selected channel in place.
        press(KeyEvent.KEYCODE_DPAD_CENTER, false);
        waitFor("second channel previewed", () -> VideoPlayerActivity.getPlayer(activity).getDataSource().getUrl().endsWith("/102.ts"));
        // A second OK on the channel already previewed opens it full screen in LivePlayerActivity
        // with stream 102 and finishes the guide.
        press(KeyEvent.KEYCODE_DPAD_CENTER, false);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(102, live.getIntExtra("stream", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduleThenCancelRecordingOfAProgramme() throws Exception {
        waitFor("programme of the first channel", () -> "Morning News".equals(text(IdResources.txtProgramTitle)));
        // Right moves along the same channel, from Morning News to the next programme, Weather
        // Hour.
        press(KeyEvent.KEYCODE_DPAD_RIGHT, false);
        assertEquals("Weather Hour", text(IdResources.txtProgramTitle));

        // Before scheduling, the menu offers Watch Live and Schedule Recording.
        assertEquals(List.of("Watch Live", "Schedule Recording"), menu("Schedule Recording"));
        waitFor("scheduled label", () -> "RECORDING SCHEDULED".equals(text(IdResources.txtRecorded)));
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.txtRecorded).getVisibility());
        assertEquals(1, recordings().size());
        JobRequest job = recordings().iterator().next();
        // The job records channel 101's stream URL, and a path with a folder named after the
        // programme.
        assertTrue(job.getExtras().getString("url", "").endsWith("/101.ts"));
        assertTrue(job.getExtras().getString("path", "").contains("/Weather Hour/"));

        // Once a recording is scheduled, the menu's second entry becomes Cancel Recording, and
        // choosing it removes the job.
        assertEquals(List.of("Watch Live", "Cancel Recording"), menu("Cancel Recording"));
        assertEquals("Recording cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(recordings().isEmpty());
    }

    /** Taps the guide at a point of the view. */
    private void tap(int x, int y) {
        // A tap is a down at 0 ms and an up at 10 ms at the same point, with no movement in
        // between.
        View viewer = activity.findViewById(IdResources.viewer);
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapSelectsTheTappedRowAndNothingWhereNoProgrammeRuns() throws Exception {
        waitFor("programme of the first channel", () -> "Morning News".equals(text(IdResources.txtProgramTitle)));
        drawFrame();
        View viewer = activity.findViewById(IdResources.viewer);
        viewer.draw(new Canvas()); // the next frame reads the time window where the first one scrolled to
        int bar = activity.getResources().getDimensionPixelSize(R.dimen.epg_time_bar_height);
        int row = activity.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_height);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_margin);
        // Skips the time bar, the first row with a margin above and below it, and the second row's
        // top margin, then adds half a row. For example, bar 40, margin 4 and row 80 give
        // 40+4+80+4+40 = 168, the middle of the second row.
        int secondRow = bar + margin + row + margin + row / 2;
        // The x is half the channel column's width, so the tap lands on the second channel's cell.
        tap(activity.getResources().getDimensionPixelSize(R.dimen.epg_channel_layout_width) / 2, secondRow);
        assertEquals("Match Day Live", text(IdResources.txtProgramTitle));

        // the right edge of the window is past the end of Sports Arena's only programme
        tap(viewer.getWidth() - 2, secondRow);
        // No popup window has been opened, so the tap at that point selected no programme.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
