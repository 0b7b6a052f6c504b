/*
 * Robolectric tests of MobileLiveActivity playing a live channel served by StandInServer. setUp
 * loads a login with guide data and binds RecordingService, which the EPG tab needs. Each test
 * opens the screen with a stream id and category id in its intent and keeps the controller, so
 * tearDown can take the activity through its full teardown. The helpers poll the main looper, test
 * whether the player is playing with its loader hidden, and lay out the Info, Related and EPG tab
 * lists to read their first row. Timer-driven behaviour is tested by swapping RxJava's computation
 * scheduler for a TestScheduler.
 */
package com.meltaren.mobile.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ContentRepository;

import com.gmediaplayer.core.PlayerApi;
import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.tv.screensaver.ScreenSaverActivity;
import com.meltaren.utils.PreferencesManager;
import com.meltaren.tv.TvPlayFixture;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import net.cydalor.vlcrecorder.RecordingService;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Watching a live channel on the phone, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MobileLiveActivityTest {
    /**
     * Set by open(), so tearDown can pause, stop and destroy whichever activity the test created.
     */
    private ActivityController<MobileLiveActivity> controller;

    @Before
    public void setUp() throws Exception {
        TvPlayFixture.loggedInWithGuide();
        Application app = RuntimeEnvironment.getApplication();
        // The host binds the EPG tab to the recording service, as Android would.
        RecordingService recorder = Robolectric.buildService(RecordingService.class).create().get();
        // Without this, binding to RecordingService from the screen would find no service under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), recorder.onBind(null));
    }

    @After
    public void tearDown() {
        // Tests that never call open() leave the controller null. Idling afterwards runs any
        // cleanup posted during destroy.
        if (controller != null) controller.pause().stop().destroy();
        idle();
        RxJavaPlugins.reset();
        StandInServer.stop();
    }

    private MobileLiveActivity open(int streamId, long categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class)
                .putExtra("stream", streamId).putExtra("category", categoryId);
        controller = Robolectric.buildActivity(MobileLiveActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep, about 10 s, before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean playing(MobileLiveActivity activity) {
        // Both conditions are needed: a player can report playing while the loader is still
        // visible.
        return VideoPlayerActivity.getPlayer(activity).isPlaying()
                && activity.findViewById(IdResources.loader).getVisibility() == View.GONE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MobileLiveActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the list of the first fragment of this type, whether or not its tab is
            // selected.
            if (type.isInstance(fragment)) return fragment.getView().findViewById(IdResources.recyclerView);
        }
        throw new AssertionError(type + " not shown");
    }

    private static String firstRow(RecyclerView list, int id) {
        // The list is given a fixed 480×800 size and laid out by hand, so child 0 exists before it
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return text(list.getChildAt(0), id);
    }

    @Test
    public void channelPlaysWithInfoRelatedAndEpgTabs() throws Exception {
        // Stream 103, "Fight Night PPV", in category 11.
        MobileLiveActivity activity = open(103, 11L);
        waitFor(() -> playing(activity));
        View screen = activity.getWindow().getDecorView();
        // The title bar joins number and name with no spaces, unlike the grid rows' "3 - Fight
        // Night PPV".
        assertEquals("3-Fight Night PPV", text(screen, IdResources.txtVideoTitle));

        ViewPager pager = activity.findViewById(IdResources.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("EPG", pager.getAdapter().getPageTitle(2));
        assertEquals("Fight Night PPV", text(screen, IdResources.txtChannelName));
        assertTrue(text(screen, IdResources.txtCurrentProgram).endsWith("Undercard"));

        // The Related tab lists the channels of category 11, and only this channel is expected
        // there.
        waitFor(() -> list(activity, ChannelListFragment.class).getAdapter().getItemCount() == 1);
        assertEquals("3 - Fight Night PPV", firstRow(list(activity, ChannelListFragment.class), IdResources.txtChannelName));
        list(activity, ChannelListFragment.class).getChildAt(0).findViewById(IdResources.btnFav).performClick();
        idle();
        assertTrue(ContentRepository.instance.findStreamById(103).isSelected());

        // Index 2 is the EPG tab, as the page title checked above shows.
        pager.setCurrentItem(2);
        waitFor(() -> list(activity, EpgFragment.class).getAdapter().getItemCount() == 1);
        assertEquals("Main Event", firstRow(list(activity, EpgFragment.class), IdResources.txtTitle));

        activity.findViewById(IdResources.imgSwitchFull).performClick();
        // The fullscreen button asks for user landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
    }

    /** A recreated screen (rotation, process restore) keeps each tab on its channel and category. */
    @Test
    public void recreatedScreenKeepsItsTabs() throws Exception {
        ((ViewPager) open(103, 11L).findViewById(IdResources.viewPager)).setCurrentItem(2);
        idle();
        // Recreated with the EPG tab selected, to check that each tab rebuilds its content from
        // the saved state.
        controller.recreate();
        MobileLiveActivity activity = controller.get();
        waitFor(() -> list(activity, EpgFragment.class).getAdapter().getItemCount() == 1);
        waitFor(() -> list(activity, ChannelListFragment.class).getAdapter().getItemCount() == 1);
        ((ViewPager) activity.findViewById(IdResources.viewPager)).setCurrentItem(0);
        Fragment info = activity.getSupportFragmentManager().getFragments().stream().filter(ChannelInfoFragment.class::isInstance).findFirst().get();
        assertEquals("Fight Night PPV", text(info.getView(), IdResources.txtChannelName));
        // the screen updates the tabs it shows: Previous moves the Info tab on
        activity.findViewById(IdResources.btnPrevious).performClick();
        idle();
        assertEquals("Sports Arena", text(info.getView(), IdResources.txtChannelName));
    }

    @Test
    public void nextButtonSwitchesToTheNextChannel() throws Exception {
        MobileLiveActivity activity = open(102, 12L);
        waitFor(() -> playing(activity));
        activity.findViewById(IdResources.btnNext).performClick();
        idle();
        assertEquals("3-Fight Night PPV", text(activity.getWindow().getDecorView(), IdResources.txtVideoTitle));
        // The player's new data source must point at stream 103, not only the title.
        assertTrue(VideoPlayerActivity.getPlayer(activity).getDataSource().getUrl().endsWith("/103.ts"));
        waitFor(() -> playing(activity));
    }

    @Test
    public void unreachableStreamHidesTheLoaderWithoutPlaying() throws Exception {
        // Stopped before the screen opens, so the stream request fails.
        StandInServer.stop();
        MobileLiveActivity activity = open(103, 11L);
        waitFor(() -> activity.findViewById(IdResources.loader).getVisibility() == View.GONE);
        assertFalse(VideoPlayerActivity.getPlayer(activity).isPlaying());
    }

    @Test
    public void lockedCategoryAsksForThePinBeforePlaying() throws Exception {
        // The PIN is stored first; category 17 is expected to be locked and to ask for it.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setParentalPin("1234");
        MobileLiveActivity activity = open(101, 17L);
        idle();
        View pinPrompt = activity.findViewById(IdResources.passwordView);
        assertEquals(View.VISIBLE, pinPrompt.getVisibility());
        TextView pin = activity.findViewById(IdResources.pinView);
        // A wrong PIN keeps the prompt showing and the player stopped.
        pin.setText("9999");
        idle();
        assertEquals(View.VISIBLE, pinPrompt.getVisibility());
        assertFalse(VideoPlayerActivity.getPlayer(activity).isPlaying());
        pin.setText("1234");
        waitFor(() -> playing(activity));
        assertEquals(View.GONE, pinPrompt.getVisibility());
    }

    @Test
    public void unansweredStillWatchingPromptStopsPlaybackForTheScreensaver() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this virtual clock, so hours can pass
        // instantly.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MobileLiveActivity activity = open(102, 12L);
        waitFor(() -> playing(activity));
        // Three hours of playback bring up the still-watching prompt.
        clock.advanceTimeBy(3, TimeUnit.HOURS);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Fifteen seconds without an answer close the prompt, stop playback and start the
        // screensaver.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(VideoPlayerActivity.getPlayer(activity).isPlaying());
        assertEquals(ScreenSaverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the screensaver covers the screen: the stopped player is released with its LibVLC
        controller.pause();
        assertEquals(PlayerApi.PlayerState.RELEASED, VideoPlayerActivity.getPlayer(activity).getPlayerState());
    }

    @Test
    public void continueWatchingKeepsPlaying() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MobileLiveActivity activity = open(102, 12L);
        waitFor(() -> playing(activity));
        clock.advanceTimeBy(3, TimeUnit.HOURS);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        idle();
        // No screensaver starts after the same 15 s, and playback goes on.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(VideoPlayerActivity.getPlayer(activity).isPlaying());
    }
}
