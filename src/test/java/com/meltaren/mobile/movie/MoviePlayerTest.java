/*
 * Robolectric tests that open a movie from a grid built by MovieListFragment.factory and check the
 * player screen it opens, plus a check that a grid keeps a card across recreation. setUp runs
 * MediaTestSupport.loginAndSync before each test. openMovie stores the controller in player so
 * that tearDown can pause, stop and destroy it. StandInServer.stop then runs after every test.
 */
package com.meltaren.mobile.movie;

import static com.meltaren.mobile.MediaTestSupport.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.gmediaplayer.core.PlayerApi.PlayerState;
import com.meltaren.mobile.MediaTestSupport;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {
    private ActivityController<MoviePlayerActivity> player;

    @Before
    public void setUp() throws Exception {
        MediaTestSupport.loginAndSync();
    }

    @After
    public void tearDown() {
        // player stays null in the grid test, which never opens a player screen, so this check
        // skips tearing down a controller that was never built.
        if (player != null) {
            player.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    /** Taps the movie in the Action grid, then returns the player screen it opens. */
    private MoviePlayerActivity openMovie() throws Exception {
        player = MediaTestSupport.openFromGrid(MovieListFragment.factory.create(21), "Big Heist", MoviePlayerActivity.class);
        return player.get();
    }

    @Test
    public void openingAMovieShowsItsDetailsAndPlaysIt() throws Exception {
        MoviePlayerActivity activity = openMovie();
        // Waits for PLAYING before reading the data source, so the URL check sees the stream the
        // player was given.
        await(() -> VideoPlayerActivity.getPlayer(activity).getPlayerState() == PlayerState.PLAYING);
        assertTrue(VideoPlayerActivity.getPlayer(activity).getDataSource().getUrl().endsWith("/movie/demo/secret/201.mp4"));
        TextView plot = activity.findViewById(R.id.txtDescription);
        await(() -> "A crew plans one last job.".contentEquals(plot.getText()));
    }

    @Test
    public void theGridKeepsItsCategoryAndCardsWhenRecreated() throws Exception {
        MediaTestSupport.assertGridKeepsCard(MovieListFragment.factory.create(22), "Laugh Lines");
    }
}
