/*
 * Robolectric tests drive TvMainActivity on a 1920×1080 television screen against StandInServer,
 * then check what the screen shows and which intents it starts. Each test opens a page through
 * openPage, which stores an account (starting the server), builds the activity, waits for the
 * header titles and selects a header by position. Tests click cards, type a search or answer a
 * permission request, and wait through TvScreens helpers that idle the main looper until the
 * wanted texts appear. serveCatalogue must run before openPage: it edits a copy of the catalogue
 * JSON and puts the copy's path in the standin.catalogue system property, and tearDown undoes this
 * only when that property is set.
 */
package com.meltaren.tv;

import static com.meltaren.tv.TvScreens.waitFor;
import static com.meltaren.tv.TvScreens.waitForTexts;
import static com.meltaren.tv.TvScreens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ImageCardView;


import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.meltaren.IdResources;
import com.meltaren.tv.player.MoviePlayerActivity;
import com.meltaren.tv.player.RecordingPlayerActivity;
import com.meltaren.tv.player.SeriesPlayerActivity;
import com.meltaren.tv.search.SearchFragment;
import com.meltaren.utils.AppConfig;
import com.meltaren2.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.StandInServer;

/** Issue 11: details, search, the recordings page and the expiry reminder of the TV flavour. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-television")
public class TvDetailsTest {

    /**
     * Holds the controller of the activity built by the last openPage call, so a test can recreate
     * that activity; being static, each openPage overwrites it.
     */
    private static ActivityController<TvMainActivity> controller;

    /**
     * Nothing to prepare per test; each test builds its own state with serveCatalogue and
     * openPage.
     */
    @Before
    public void setUp() {
    }

    @After
    public void tearDown() {
        // Only tests that called serveCatalogue set this property, so only they stop the server
        // here; clearing the property means a later test no longer finds the edited file's path in
        // it.
        if (System.getProperty("standin.catalogue") != null) {
            StandInServer.stop();
            System.clearProperty("standin.catalogue");
        }
    }

    /** Serves a copy of the stand-in's catalogue with this change. */
    private static void serveCatalogue(Consumer<JsonObject> change) throws Exception {
        // The catalogue is read from a path relative to the working directory and parsed into a
        // mutable JsonObject, so the change callback can edit it in place before it is written
        // out.
        JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/standin/catalogue.json")), StandardCharsets.UTF_8), JsonObject.class);
        change.accept(catalogue);
        // The edited JSON goes to a new temporary file each call; nothing here deletes it.
        File file = File.createTempFile("catalogue", ".json");
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // Stops any running server before the property changes; openPage starts it again through
        // TvScreens.storeAccount.
        StandInServer.stop();
        System.setProperty("standin.catalogue", file.getPath());
    }

    /**
     * The position picks the browse header; these tests use 0 for the first page (search,
     * reminder), 1 for movies, 2 for series and 3 for recordings.
     */
    private static TvMainActivity openPage(int position) throws Exception {
        TvScreens.storeAccount(StandInServer.USERNAME, StandInServer.PASSWORD);
        controller = Robolectric.buildActivity(TvMainActivity.class).setup();
        TvMainActivity activity = controller.get();
        // Waits for the three header titles so the browse fragment has its headers before a
        // position is selected on it.
        waitForTexts(activity, "Live TV", "Movies", "Series");
        // At this point R.id.content holds the browse fragment; the search test later finds a
        // SearchFragment in the same container.
        BrowseSupportFragment browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        browse.setSelectedPosition(position);
        // Closes the headers panel so the selected page's rows fill the screen, where viewWithText
        // can reach their visible cards.
        browse.startHeadersTransition(false);
        return activity;
    }

    @Test
    public void movieDetailsShowThePlotAndWatchNowPlays() throws Exception {
        TvMainActivity activity = openPage(1);
        waitForTexts(activity, "Big Heist");
        viewWithText(activity, ImageCardView.class, "Big Heist").performClick();
        waitForTexts(activity, "A crew plans one last job.");
        viewWithText(activity, android.widget.TextView.class, "Watch Now").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), started.getComponent().getClassName());
        // 201 is the stream id of Big Heist; VodPlayerActivityTest opens MoviePlayerActivity with
        // the same id and expects that title.
        assertEquals(201, started.getIntExtra("stream", 0));
        // Rebuilt by the system, as after a configuration change, it still plays this movie (the
        // account check, which then moves on to the browse rows, is held back).
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(work -> { }));
        try {
            // recreate destroys and rebuilds the activity through the same controller, so the new
            // instance has to bring back the details page on its own.
            TvMainActivity again = controller.recreate().get();
            waitForTexts(again, "Watch Now");
            viewWithText(again, android.widget.TextView.class, "Watch Now").performClick();
            assertEquals(201, shadowOf(again).getNextStartedActivity().getIntExtra("stream", 0));
        } finally {
            // A null handler restores the default io scheduler; doing it in finally keeps a failed
            // assertion from leaving later tests with a scheduler that runs nothing.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void seriesDetailsShowSeasonsAndAnEpisodePlays() throws Exception {
        TvMainActivity activity = openPage(2);
        waitForTexts(activity, "Harbor Town");
        viewWithText(activity, ImageCardView.class, "Harbor Town").performClick();
        waitForTexts(activity, "Season 1", "Arrival");
        // Episodes are matched by the LinearLayout row that holds their title text, not by a card.
        viewWithText(activity, android.widget.LinearLayout.class, "Arrival").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The episode title travels as the title extra; VodPlayerActivityTest shows
        // SeriesPlayerActivity displaying that extra.
        assertEquals("Arrival", started.getStringExtra("title"));
    }

    @Test
    public void seriesWithoutAnEpisodeListShowsEachSeason() throws Exception {
        // Replaces the episodes of series entry 301 with JSON null; the page must still list both
        // seasons without any episode rows.
        serveCatalogue(catalogue -> catalogue.getAsJsonObject("series_info").getAsJsonObject("301").add("episodes", JsonNull.INSTANCE));
        TvMainActivity activity = openPage(2);
        waitForTexts(activity, "Harbor Town");
        viewWithText(activity, ImageCardView.class, "Harbor Town").performClick();
        waitForTexts(activity, "Season 1", "Season 2");
    }

    @Test
    public void searchShowsMatchingChannelMovieAndSeriesRows() throws Exception {
        TvMainActivity activity = openPage(0);
        ((BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).getTitleViewAdapter().getSearchAffordanceView().performClick();
        // Clicking the search affordance swaps the content container's fragment, so the wait polls
        // until a SearchFragment is found there.
        waitFor("the search screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
        ((SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).onQueryTextChange("a");
        // Searching for a finds Sports Arena, Laugh Lines and Harbor Town, each with its row
        // header.
        waitForTexts(activity, "Live Channels", "2 - Sports Arena", "Movies", "Laugh Lines", "Series", "Harbor Town");
        // Big Heist has no letter a, so its absence shows that non-matching titles are left out.
        assertFalse(TvScreens.texts(activity).contains("Big Heist"));
    }

    @Test
    public void recordedFileIsListedPlaysAndIsDeleted() throws Exception {
        // Each show is a folder under the recordings path, and each recording a .ts file inside it
        // named by its start time.
        File show = new File(AppConfig.INSTANCE.getRecordingsPath(), "Evening Show");
        show.mkdirs();
        File recording = new File(show, "12-01-26 20:00.ts");
        recording.createNewFile();
        TvMainActivity activity = openPage(3);
        // The page lists the folder as Evening Show and the file without its .ts extension.
        waitForTexts(activity, "Evening Show", "12-01-26 20:00");
        viewWithText(activity, ImageCardView.class, "12-01-26 20:00").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordingPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the recording's full file path, not its shown title.
        assertEquals(recording.getPath(), started.getStringExtra("path"));
        viewWithText(activity, ImageCardView.class, "12-01-26 20:00").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with its first item, which deletes the file.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertFalse(recording.exists());
    }

    @Test
    public void recordingsPageWithoutItsFolderAsksForStoragePermission() throws Exception {
        // Removes the recordings folder, so the recordings page shows its Allow Permissions button
        // instead of any rows.
        kotlin.io.FilesKt.deleteRecursively(new File(AppConfig.INSTANCE.getRecordingsPath()));
        TvMainActivity activity = openPage(3);
        waitForTexts(activity, "Allow Permissions");
        viewWithText(activity, Button.class, "Allow Permissions").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        // Grants in Robolectric first, then delivers the result by hand; 0 is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        waitFor("the button to go", () -> !TvScreens.texts(activity).contains("Allow Permissions"));
    }

    @Test
    public void accountExpiringInTwoDaysShowsTheReminder() throws Exception {
        // exp_date is a string of Unix seconds two days (2 × 86400 s) ahead of now; for that value
        // the test expects the dialog text to begin with 1 days.
        serveCatalogue(catalogue -> catalogue.getAsJsonObject("user_info").addProperty("exp_date", String.valueOf(System.currentTimeMillis() / 1000L + 2 * 86400L)));
        openPage(0);
        waitFor("the reminder", () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(IdResources.txtMessage);
        assertTrue(message.getText().toString().startsWith("Your account will expire in 1 days"));
    }
}
