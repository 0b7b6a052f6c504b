/*
 * Robolectric tests open the TV movie, episode and recording players and check each one's title
 * view and the URL its VLCPlayer plays. open attaches the given activity type to the caller's
 * intent, builds the activity and keeps it, so one controller field serves all three player types.
 * A movie is given only a stream id, from which the player builds its URL; an episode is given a
 * full URL built from the base that StandInServer.start returns; a recording is given a local file
 * path. The recording test also presses the forward and play/pause controls and waits for the
 * player to reach each expected state.
 */
package com.meltaren.tv.player;

import static com.meltaren.tv.TvPlayFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gmediaplayer.core.PlayerApi;
import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.tv.TvPlayFixture;

import java.io.File;
import java.nio.file.Files;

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

import standin.StandInServer;

/** The TV players of a movie, an episode and a recorded file, with their controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class VodPlayerActivityTest {
    /**
     * Each test calls open, so tearDown can use this field without checking for null.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TvPlayFixture.loggedInWithGuide();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StandInServer.stop();
    }

    private void open(Class<? extends Activity> type, Intent extras) {
        // setClass targets the caller's intent at the activity type, so its extras reach the
        // activity unchanged.
        controller = Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        activity = controller.get();
    }

    private VLCPlayer player() {
        // Reaches the VLCPlayer through VideoPlayerActivity's static getter, which needs the
        // activity cast to that type.
        return VideoPlayerActivity.getPlayer((VideoPlayerActivity) activity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void moviePlaysItsStreamUnderItsTitle() throws Exception {
        open(MoviePlayerActivity.class, new Intent().putExtra("stream", 201));
        assertEquals("Big Heist", text(IdResources.txtVideoTitle));
        waitFor("movie playing", () -> player().isPlaying());
        // The URL is built from the stream id, 201 giving a path ending in
        // /movie/demo/secret/201.mp4.
        assertTrue(player().getDataSource().getUrl().endsWith("/movie/demo/secret/201.mp4"));
    }

    @Test
    public void seriesPlaysTheEpisodeItIsHanded() throws Exception {
        // start returns the server's base URL, and the episode path is appended to it.
        String episode = StandInServer.start() + "series/demo/secret/3011.mp4";
        open(SeriesPlayerActivity.class, new Intent().putExtra("series", episode).putExtra("title", "Arrival"));
        assertEquals("Arrival", text(IdResources.txtVideoTitle));
        waitFor("episode playing", () -> player().isPlaying());
        // The player must play the handed URL exactly as given.
        assertEquals(episode, player().getDataSource().getUrl());
    }

    @Test
    public void recordingPlaysWithPauseSeekAndProgress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Weather Hour/12-12-26 21:30.ts");
        file.getParentFile().mkdirs();
        // Writes 327680 zero bytes as the recording; the test expects the player to report
        // 00:00:20 as its total length.
        Files.write(file.toPath(), new byte[327680]);
        open(RecordingPlayerActivity.class, new Intent().putExtra("path", file.getPath()).putExtra("title", "12-12-26 21:30"));
        assertEquals("12-12-26 21:30", text(IdResources.txtVideoTitle));
        waitFor("recording playing", () -> player().isPlaying());
        waitFor("total duration", () -> "00:00:20".equals(text(IdResources.txtTotalDuration)));

        // Only a key-down is sent to the forward button, and that alone must seek to at least
        // 10000 ms while playback continues.
        activity.findViewById(IdResources.btnForward).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        waitFor("seek forward", () -> player().getCurrentPosition() >= 10000L && player().isPlaying());

        // The same button toggles between pausing and playing.
        activity.findViewById(IdResources.btnPlayPause).performClick();
        waitFor("paused", () -> player().getPlayerState() == PlayerApi.PlayerState.PAUSED);
        activity.findViewById(IdResources.btnPlayPause).performClick();
        waitFor("playing again", () -> player().isPlaying());
    }
}
