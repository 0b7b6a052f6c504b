/*
 * Robolectric tests for the series screen opened from a grid built by
 * SeriesFragment.Companion.newInstance(31). They check its description, season spinner, episode
 * rows and the URL handed to the VLC player, including after the activity is recreated. openSeries
 * saves the controller in player so tearDown can pause, stop and destroy it. The last test builds
 * a SeasonFragment on its own and feeds a SeriesInfo straight to SeasonsLoadedConsumer, without
 * any activity.
 */
package com.meltaren.mobile.series;

import static com.meltaren.mobile.MediaTestSupport.await;
import static com.meltaren.mobile.MediaTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Spinner;

import app.api.SeriesInfo;
import app.model.Episode;
import app.model.Season;


import com.gmediaplayer.core.PlayerApi.PlayerState;
import com.meltaren.mobile.MediaTestSupport;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren2.R;

import kotlin.Unit;

import net.cydalor.gmediaplayervlc.VLCPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerTest {
    private ActivityController<SeriesPlayerActivity> player;

    @Before
    public void setUp() throws Exception {
        MediaTestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        if (player != null) {
            // The last test and the grid test never call openSeries, so player can be null here.
            player.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    /** Taps the series in the Drama grid, then returns the player screen it opens. */
    private SeriesPlayerActivity openSeries() throws Exception {
        player = MediaTestSupport.openFromGrid(SeriesFragment.Companion.newInstance(31), "Harbor Town", SeriesPlayerActivity.class);
        return player.get();
    }

    private static String playingUrl(SeriesPlayerActivity activity) {
        VLCPlayer vlc = VideoPlayerActivity.getPlayer(activity);
        // Returns an empty string while no data source is set, so await conditions using endsWith
        // stay false instead of throwing a NullPointerException.
        return vlc.getDataSource() == null ? "" : vlc.getDataSource().getUrl();
    }

    @Test
    public void seasonsListEpisodesAndATappedEpisodePlays() throws Exception {
        SeriesPlayerActivity activity = openSeries();
        View root = activity.findViewById(R.id.contentFrame);
        await(() -> findText(root, "Life in a small port.") != null);
        // the first episode starts by itself
        await(() -> playingUrl(activity).endsWith("/series/demo/secret/3011.mp4"));
        Spinner seasons = activity.findViewById(R.id.spnSeasons);
        await(() -> seasons.getAdapter().getCount() == 2);
        // The test does not rely on the adapter's season order. An adapter holding seasons [2, 1]
        // gives 0, and [1, 2] gives 1, so season 2 is always picked.
        int second = ((SeasonFragment.SeasonAdapter) seasons.getAdapter()).getItem(0).getSeasonNumber() == 2 ? 0 : 1;
        seasons.setSelection(second);
        // Waiting for New Season and for Arrival to be gone proves the episode list was replaced,
        // not appended to.
        await(() -> findText(root, "New Season") != null && findText(root, "Arrival") == null);
        // Two parents above the title is the row that holds btnPlay.
        View row = (View) findText(root, "New Season").getParent().getParent();
        row.findViewById(R.id.btnPlay).performClick();
        // The second-season episode plays from a different file, an mkv, so the check tells it
        // apart from the first episode's mp4.
        await(() -> playingUrl(activity).endsWith("/series/demo/secret/3021.mkv"));
        await(() -> VideoPlayerActivity.getPlayer(activity).getPlayerState() == PlayerState.PLAYING);
    }

    @Test
    public void tappingAnEpisodeShowsThenHidesItsDetails() throws Exception {
        SeriesPlayerActivity activity = openSeries();
        View root = activity.findViewById(R.id.contentFrame);
        await(() -> findText(root, "Arrival") != null);
        View row = (View) findText(root, "Arrival").getParent().getParent();
        View details = row.findViewById(R.id.llDetails);
        assertNotNull(details);
        // Each click on the row toggles llDetails: the first click shows it, the second sets it to
        // GONE.
        row.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        row.performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void theGridKeepsItsCategoryAndCardsWhenRecreated() throws Exception {
        MediaTestSupport.assertGridKeepsCard(SeriesFragment.Companion.newInstance(31), "Harbor Town");
    }

    @Test
    public void aRecreatedScreenShowsTheSameSeries() throws Exception {
        openSeries();
        // recreate runs a destroy-and-rebuild cycle with saved state; the new activity must reload
        // the same series and play its first episode again.
        player.recreate();
        SeriesPlayerActivity activity = player.get();
        await(() -> findText(activity.findViewById(R.id.contentFrame), "Life in a small port.") != null);
        Spinner seasons = activity.findViewById(R.id.spnSeasons);
        await(() -> seasons.getAdapter().getCount() == 2);
        await(() -> playingUrl(activity).endsWith("/series/demo/secret/3011.mp4"));
    }

    @Test
    public void aSeriesWithoutEpisodesYetStillLoads() {
        SeasonFragment fragment = SeasonFragment.Companion.newInstance(301);
        List<Episode> played = new ArrayList<>();
        fragment.setOnEpisodeSelected(episode -> {
            played.add(episode);
            return Unit.INSTANCE;
        });
        SeriesInfo info = new SeriesInfo();
        // A SeriesInfo holding one season keyed "1" and no episodes at all.
        info.getSeasons().put("1", new Season("2019-05-01", 0, 3101, "Season 1", "", 1, "", ""));
        // The consumer is called directly, so the fragment gets the seasons without a network
        // load.
        new SeasonsLoadedConsumer(fragment).accept(info);
        assertEquals(1, SeasonFragment.seasonAdapterOf(fragment).getCount());
        // The season is still listed once, and the selection listener fires once, with null, since
        // there is no episode to pick.
        assertEquals(Collections.singletonList(null), played);
    }
}
