/*
 * Robolectric tests open LivePlayerActivity with a stream extra, after the login and guide data
 * are loaded and the parental PIN is cleared. The tests press keys to zap between channels, type a
 * channel number, open the channel list or unlock a locked channel through PasswordDialogFragment.
 * waitPlaying confirms each result: it waits until the VLCPlayer is playing a URL that ends in the
 * wanted stream id, then checks that the loader is hidden. tearDown takes the activity down when
 * one was opened and then stops the server.
 */
package com.meltaren.tv.player;

import static com.meltaren.tv.TvPlayFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppCache;

import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.tv.TvPlayFixture;
import com.meltaren.utils.PreferencesManager;

import net.cydalor.gmediaplayervlc.VLCPlayer;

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

/** Live TV: playing a channel with its programme, zapping, typed numbers, the channel list and the PIN of category 17. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class LivePlayerActivityTest {
    /**
     * Stays null until open runs, which is why tearDown checks it.
     */
    private ActivityController<LivePlayerActivity> controller;
    private LivePlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        TvPlayFixture.loggedInWithGuide();
        // Clears the PIN for every test; the lock test sets 1234 itself before opening a channel.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setParentalPin("");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        StandInServer.stop();
    }

    private void open(int streamId) {
        // The stream extra picks the first channel to play; setup carries the activity to resumed.
        controller = Robolectric.buildActivity(LivePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class).putExtra("stream", streamId)).setup();
        activity = controller.get();
    }

    private void press(int keyCode) {
        // A plain down and up with no repeat, so it counts as a short press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private PasswordDialogFragment dialog() {
        // Returns null until the dialog has been added, so waitFor can poll it.
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof PasswordDialogFragment) return (PasswordDialogFragment) f;
        return null;
    }

    private VLCPlayer player() {
        return VideoPlayerActivity.getPlayer(activity);
    }

    private void waitPlaying(int streamId) throws InterruptedException {
        // The leading slash keeps the match exact: stream 102 matches /102.ts but not /1102.ts.
        waitFor("stream " + streamId + " playing", () -> player().isPlaying() && player().getDataSource().getUrl().endsWith("/" + streamId + ".ts"));
        // The loader must already be hidden once playback has started.
        assertEquals(View.GONE, activity.findViewById(IdResources.loader).getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsWithProgrammeAndSwitchesChannels() throws Exception {
        open(102);
        waitPlaying(102);
        assertEquals("2 - Sports Arena", text(IdResources.txtChannelName));
        // endsWith allows text before the programme title in this view.
        assertTrue(text(IdResources.txtCurrentProgram).endsWith("Match Day Live"));

        // Up zaps from 102 to 103.
        press(KeyEvent.KEYCODE_DPAD_UP);
        waitPlaying(103);
        assertEquals("3 - Fight Night PPV", text(IdResources.txtChannelName));

        press(KeyEvent.KEYCODE_1);
        // A typed digit shows as four padded places, 1 becoming 0001, before the jump plays 101.
        assertEquals("Goto : 0001", text(IdResources.txtGoto));
        waitPlaying(101);
        assertTrue(text(IdResources.txtNextProgram).endsWith("Weather Hour"));

        // No channel has number 9, so the player shows a toast and keeps its channel.
        press(KeyEvent.KEYCODE_9);
        waitFor("toast", () -> "Channel not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void channelListPlaysTheClickedChannel() throws Exception {
        open(101);
        waitPlaying(101);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // OK opens the channel list over the playing video.
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.channelsContainer).getVisibility());
        RecyclerView channels = activity.findViewById(IdResources.recyclerView);
        // The list is ready once its three channel rows are laid out; the item at position 1 is
        // channel 102.
        waitFor("channel list", () -> channels.getChildCount() == 3);
        RecyclerView categories = activity.findViewById(IdResources.recyclerCategories);
        assertTrue(categories.getAdapter().getItemCount() > 0);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitPlaying(102);
        // Picking a channel plays it and closes the list.
        assertEquals(View.GONE, activity.findViewById(IdResources.channelsContainer).getVisibility());
    }

    @Test
    public void lockedCategoryPlaysOnlyAfterTheRightPin() throws Exception {
        new PreferencesManager(RuntimeEnvironment.getApplication()).setParentalPin("1234");
        open(101);
        View lock = activity.findViewById(IdResources.passwordView);
        // With PIN 1234 set, channel 101 opens behind the lock view and does not start playing.
        assertEquals(View.VISIBLE, lock.getVisibility());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor("PIN dialog", () -> dialog() != null);
        PasswordDialogFragment dialog = dialog();
        // Entering 9999, a wrong PIN, clears the field while the lock and the stopped player stay.
        for (int id : new int[] {IdResources.btn9, IdResources.btn9, IdResources.btn9, IdResources.btn9}) dialog.findCachedView(id).performClick();
        waitFor("wrong PIN cleared", () -> ((TextView) dialog.findCachedView(IdResources.pinView)).length() == 0);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertTrue(!player().isPlaying());
        // The right PIN, 1234, entered in the same dialog starts channel 101 and hides the lock.
        for (int id : new int[] {IdResources.btn1, IdResources.btn2, IdResources.btn3, IdResources.btn4}) dialog.findCachedView(id).performClick();
        waitPlaying(101);
        assertEquals(View.GONE, lock.getVisibility());
    }
}
