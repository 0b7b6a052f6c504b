/*
 * Robolectric tests of the phone's splash, error, login and main screens against StandInServer.
 * SplashActivity checks the account stored in AppCache and starts either MainActivity or
 * ErrorActivity, and the tests read that choice from the next started intent. openMain, categories
 * and channels are also used by PhoneExtrasTest: openMain stores an account if there is none and
 * waits until the category spinner and channel grid are filled. Some tests restart the server with
 * a modified catalogue through a system property, which tearDown clears.
 */
package com.meltaren.mobile;

import static com.meltaren.mobile.PhoneScreens.startedClass;
import static com.meltaren.mobile.PhoneScreens.storeUser;
import static com.meltaren.mobile.PhoneScreens.text;
import static com.meltaren.mobile.PhoneScreens.texts;
import static com.meltaren.mobile.PhoneScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brabetor.core.epg.EpgService;
import com.meltaren.mobile.recording.RecordingFragment;
import com.meltaren.mobile.splash.ErrorActivity;
import com.meltaren.mobile.splash.LoginActivity;
import com.meltaren.mobile.splash.SplashActivity;
import com.meltaren.utils.AppConfig;
import com.meltaren2.R;

import app.api.ContentRepository;
import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.Category;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The phone's start, login and main screen against the stand-in server (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class PhoneShellTest {
    @Before
    public void setUp() throws Exception {
        // Each test needs the server running before any screen sends its first request.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        // Removes the catalogue override, so later server starts load the default catalogue again.
        System.clearProperty("standin.catalogue");
    }

    private static SplashActivity splash() throws Exception {
        // The splash screen chooses its next screen asynchronously, so the test waits until it has
        // started some activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> startedClass(splash) != null);
        return splash;
    }

    @Test
    public void activeAccountOpensMainScreen() throws Exception {
        // The stored status is empty; the assertion below shows the splash screen replaces it with
        // the server's "Active".
        storeUser(StandInServer.USERNAME, StandInServer.PASSWORD, "", 0L);
        SplashActivity splash = splash();
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertEquals("Active", AppCache.instance.getUserInfo().getStatus());
    }

    @Test
    public void expiredAccountShowsItsExpiryOnTheErrorScreen() throws Exception {
        // Reads the default catalogue relative to the working directory and marks its user as
        // expired.
        JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/standin/catalogue.json")), StandardCharsets.UTF_8), JsonObject.class);
        catalogue.getAsJsonObject("user_info").addProperty("status", "Expired");
        catalogue.getAsJsonObject("user_info").addProperty("exp_date", "1600000000");
        File file = File.createTempFile("expired", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // The server is stopped first so that the following start reads the file named in the
        // property.
        StandInServer.stop();
        System.setProperty("standin.catalogue", file.getPath());
        StandInServer.start();
        // The credentials are correct, so the expiry comes only from the server's reply.
        storeUser(StandInServer.USERNAME, StandInServer.PASSWORD, "", 0L);

        SplashActivity splash = splash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        assertEquals(error.getString(R.string.account_expired), text(error, R.id.txtMessage));
        assertTrue(text(error, R.id.txtMsg2).contains(CacheHelpersKt.formatTime(1600000000000L, "dd/MM/yyyy hh:mm a")));
    }

    @Test
    public void rejectedPasswordLeadsToTheErrorScreen() throws Exception {
        // A wrong password is expected to show the not-accessible message, not the expired one.
        storeUser(StandInServer.USERNAME, "wrong", "", 0L);
        SplashActivity splash = splash();
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(error.getString(R.string.server_not_accessible), text(error, R.id.txtMessage));
    }

    @Test
    public void errorScreenOffersRetryAndLogin() throws Exception {
        // This test stores no account, and the error screen is expected to show the
        // no-subscription message.
        SplashActivity splash = splash();
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(error.getString(R.string.no_sub_found), text(error, R.id.txtMessage));
        error.findViewById(R.id.btnRetry).performClick();
        // getNextStartedActivity consumes the retry intent, so startedClass below sees only the
        // intent started by the login button.
        assertEquals(SplashActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        error.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(error));
    }

    @Test
    public void loginRejectsAnEmptyFieldThenStoresTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        // The username is checked before the password, so the first click sets only the username
        // error.
        assertEquals("Please enter username", ((EditText) login.findViewById(R.id.etUsername)).getError().toString());
        ((EditText) login.findViewById(R.id.etUsername)).setText(StandInServer.USERNAME);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter password", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText(StandInServer.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // The account is saved before SplashActivity is started, which then validates it.
        assertEquals(StandInServer.PASSWORD, AppCache.instance.getUserInfo().getPassword());
        assertEquals(SplashActivity.class.getName(), startedClass(login));
    }

    /** The main screen of the stored stand-in account, once its live categories are in the spinner. */
    static MainActivity openMain() throws Exception {
        // An account is stored only when none exists, so tests that stored their own account keep
        // it.
        if (AppCache.instance.getUserInfo().getUsername().isEmpty()) storeUser(StandInServer.USERNAME, StandInServer.PASSWORD, "Active", 0L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five categories are the ones listed in the first main-screen test; the grid must also
        // have at least one channel.
        waitFor(() -> categories(main).size() == 5 && !channels(main).isEmpty());
        return main;
    }

    static List<String> categories(MainActivity main) {
        Spinner spinner = main.findViewById(R.id.spnCategories);
        List<String> names = new ArrayList<>();
        // The null check runs on every pass, so the list stays empty until the adapter is set and
        // waitFor keeps polling instead of throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) names.add(((Category) spinner.getAdapter().getItem(i)).getCategoryNameValue());
        return names;
    }

    static List<String> channels(MainActivity main) {
        return texts(main.findViewById(R.id.content), R.id.txtChannelName);
    }

    /**
     * Unlike the PhoneExtrasTest version, this one does not idle the looper; callers use waitFor
     * afterwards.
     */
    private static void pick(MainActivity main, int navId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
    }

    @Test
    public void mainScreenShowsLiveCategoriesAndTheChosenCategorysChannels() throws Exception {
        MainActivity main = openMain();
        assertEquals(List.of("All", "Favorites", "News", "Sports", "PPV Events"), categories(main));
        assertEquals(List.of("1 - News One", "2 - Sports Arena", "3 - Fight Night PPV"), channels(main));
        ((Spinner) main.findViewById(R.id.spnCategories)).setSelection(3);
        waitFor(() -> channels(main).equals(List.of("2 - Sports Arena")));
    }

    @Test
    public void moviesItemShowsMovieCategoriesAndAMovieGrid() throws Exception {
        MainActivity main = openMain();
        pick(main, R.id.nav_movies);
        // Movie categories and posters load asynchronously after the drawer pick.
        waitFor(() -> categories(main).contains("Action") && texts(main.findViewById(R.id.content), R.id.txtTitle).contains("Big Heist"));
        assertTrue(categories(main).contains("Comedy"));
    }

    @Test
    public void heartPutsTheChannelIntoFavorites() throws Exception {
        MainActivity main = openMain();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Child 1 is the second card, "2 - Sports Arena", whose stream id is 102.
        grid.getChildAt(1).findViewById(R.id.btnFav).performClick();
        // The favourite flag is written asynchronously, so the test waits for the repository to
        // show it.
        waitFor(() -> ContentRepository.instance.findStreamById(102).isSelected());
        // Lets pending UI updates from the write run before the drawer switches screens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick(main, R.id.nav_favorites);
        waitFor(() -> channels(main).equals(List.of("2 - Sports Arena")));
        assertEquals("Favorites", text(main, R.id.txtCustomTitle));
    }

    /** A write that leaves the live categories as they were does not send the drawer back to Live (issue 14). */
    @Test
    public void favoritesAndMoviesStayOpenAcrossUnrelatedWrites() throws Exception {
        // Fills AppCache and ContentRepository through the real API, so the later writes act on
        // synced content.
        MediaTestSupport.loginAndSync();
        MainActivity main = openMain();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.recyclerView);
        grid.getChildAt(0).findViewById(R.id.btnFav).performClick();
        grid.getChildAt(1).findViewById(R.id.btnFav).performClick();
        pick(main, R.id.nav_favorites);
        waitFor(() -> channels(main).equals(List.of("1 - News One", "2 - Sports Arena")));
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.btnFav).performClick();
        waitFor(() -> channels(main).equals(List.of("2 - Sports Arena")));
        assertEquals("Favorites", text(main, R.id.txtCustomTitle));

        pick(main, R.id.nav_movies);
        waitFor(() -> categories(main).contains("Action"));
        // With the IO scheduler swapped for trampoline, EpgService's work runs synchronously
        // inside startCommand. The handler is removed right afterwards so later code gets the
        // normal scheduler back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildService(EpgService.class).create().startCommand(0, 1);
        RxJavaPlugins.setIoSchedulerHandler(null);
        // A non-zero update time shows the EPG write happened before the movie categories are
        // checked again.
        assertTrue(AppCache.instance.getEpgUpdateTime() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(categories(main).contains("Action"));
    }

    @Test
    public void searchFieldNarrowsTheGrid() throws Exception {
        MainActivity main = openMain();
        ((EditText) main.findViewById(R.id.etSearch)).setText("arena");
        waitFor(() -> channels(main).equals(List.of("2 - Sports Arena")));
    }

    @Test
    public void recordedShowsOpenOnceStorageIsGranted() throws Exception {
        // A one-byte plain file placed in the recordings folder.
        File plain = new File(AppConfig.INSTANCE.getRecordingsPath(), "notes.txt");
        plain.getParentFile().mkdirs();
        Files.write(plain.toPath(), new byte[1]);
        // Granted before the main screen opens, so the recordings screen can list the folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = openMain();
        pick(main, R.id.nav_recording);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RecordingFragment);
        assertEquals("Recorded Shows", text(main, R.id.txtCustomTitle));
        // a plain file in the folder is listed with no items and opens nothing (issue 19)
        waitFor(() -> MediaTestSupport.findText(main.findViewById(R.id.content), "notes") != null);
        // Two parents up from the title text is the row that holds the item count; this depends on
        // how the row layout is nested.
        View row = (View) MediaTestSupport.findText(main.findViewById(R.id.content), "notes").getParent().getParent();
        assertEquals("0 Items", text(row, R.id.txtNoOfItems));
        row.performClick();
        assertEquals("No items", ShadowToast.getTextOfLatestToast());
        // Deleted so later tests do not find the file in the folder.
        plain.delete();
    }

    @Test
    public void logoutEmptiesTheStoreAndForceUpdateStartsTheEpgService() throws Exception {
        MainActivity main = openMain();
        // Each call consumes one queued service start, so the loop drains the starts from opening
        // the screen and the next read sees only the force-update start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        pick(main, R.id.nav_force_update);
        assertEquals("Epg update started", ShadowToast.getTextOfLatestToast());
        assertEquals(EpgService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        pick(main, R.id.nav_logout);
        assertTrue(main.isFinishing());
        // The repository's live-stream count for -1 drops to zero after logout, alongside the
        // cleared account.
        assertEquals(0, ContentRepository.instance.countLiveStreams(-1L));
        assertTrue(AppCache.instance.getUserInfo().getUsername().isEmpty());
    }
}
