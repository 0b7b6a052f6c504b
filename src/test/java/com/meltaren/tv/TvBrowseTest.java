/*
 * Robolectric tests on a 1920x1080 television configuration that drive TvMainActivity through
 * guided login steps, browse headers and their rows, card long-press and click actions, dialogs
 * and the parental lock screen. loggedIn stores the account through TvScreens and waits for the
 * Live TV, Movies and Series headers. openPage selects a header and leaves the headers view, so
 * the rows on that page can be searched by text. tearDown stops StandInServer and clears
 * standin.catalogue only when that property was set.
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
import android.text.method.PasswordTransformationMethod;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRowPresenter;

import app.api.ContentRepository;

import com.brabetor.core.epg.EpgService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltaren.tv.login.LoginGuidedStepFragment;
import com.meltaren.tv.login.LoginStepFragment;
import com.meltaren.tv.main.browse.CategoryBrowseFragment;
import com.meltaren.tv.main.browse.MainBrowseFragment;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren.utils.PreferencesManager;
import com.meltaren2.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Issue 9: the TV flavour's login, browse rows, favourites and options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-television")
public class TvBrowseTest {

    @Before
    public void setUp() {
    }

    @After
    public void tearDown() {
        // Only showAllOpensTheGridOfASeriesCategory sets this property, so only that test's
        // teardown reaches StandInServer.stop here.
        if (System.getProperty("standin.catalogue") != null) {
            StandInServer.stop();
            System.clearProperty("standin.catalogue");
        }
    }

    /** Starts the TV flavour with the stand-in's account stored and waits for the browse headers. */
    private static TvMainActivity loggedIn() throws Exception {
        TvScreens.storeAccount(StandInServer.USERNAME, StandInServer.PASSWORD);
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        waitForTexts(activity, "Live TV", "Movies", "Series");
        return activity;
    }

    /** Opens the page of the header at this position with its rows expanded, as D-pad right does. */
    private static void openPage(TvMainActivity activity, int position) {
        BrowseSupportFragment browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        browse.setSelectedPosition(position);
        // Passing false leaves the headers list without animation, so the selected page's rows are
        // shown and bound at once.
        browse.startHeadersTransition(false);
    }

    @Test
    public void storedAccountLeadsToTheBrowseRows() throws Exception {
        // Positions 0, 1 and 2 are each checked by texts the page shows: channel categories, a
        // movie category with Big Heist, then the Harbor Town series.
        TvMainActivity activity = loggedIn();
        openPage(activity, 0);
        waitForTexts(activity, "News", "Sports");
        openPage(activity, 1);
        waitForTexts(activity, "Action", "Big Heist");
        openPage(activity, 2);
        waitForTexts(activity, "Harbor Town");
    }

    @Test
    public void wrongLoginStaysOnTheLoginStep() throws Exception {
        // No account is stored in this test, so the activity opens on the guided step offering
        // Retry and Login. The server is started here because loggedIn is not used.
        StandInServer.start();
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        waitForTexts(activity, "Retry", "Login");
        LoginGuidedStepFragment start = (LoginGuidedStepFragment) GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        // Action id 2 on the first step leads to LoginStepFragment, as the wait below confirms.
        start.onGuidedActionClicked(start.findActionById(2L));
        waitFor("the login step", () -> GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager()) instanceof LoginStepFragment);
        LoginStepFragment login = (LoginStepFragment) GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        // On the login step, action 1 takes the username, 2 the password and 3 submits.
        type(login, 1L, StandInServer.USERNAME);
        GuidedActionsStylist.ViewHolder password = (GuidedActionsStylist.ViewHolder) login.getGuidedActionsStylist().getActionsGridView().findViewHolderForAdapterPosition(1);
        password.itemView.performClick(); // opens the password for typing, masked
        assertTrue(password.getDescriptionView().getTransformationMethod() instanceof PasswordTransformationMethod);
        type(login, 2L, "wrong");
        login.onGuidedActionClicked(login.findActionById(3L));
        // A refused login returns to LoginGuidedStepFragment; the missing Live TV header shows
        // that browsing never loaded.
        waitFor("the login step again", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LoginGuidedStepFragment);
        waitForTexts(activity, "Retry", "Login");
        assertFalse(TvScreens.texts(activity).contains("Live TV"));
    }

    /**
     * Sets the action's description as the typed value, then calls onGuidedActionEditedAndProceed,
     * as finishing an edit would, so the step handles it like user input.
     */
    private static void type(GuidedStepSupportFragment step, long id, String text) {
        GuidedAction action = step.findActionById(id);
        action.setDescription(text);
        step.onGuidedActionEditedAndProceed(action);
    }

    @Test
    public void showAllOpensTheGridOfASeriesCategory() throws Exception {
        // Reads the catalogue JSON relative to the working directory and appends 20 copies of the
        // first series, so the series row is long enough to end in a Show All card.
        JsonObject catalogue = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/standin/catalogue.json")), StandardCharsets.UTF_8), JsonObject.class);
        JsonArray series = catalogue.getAsJsonArray("series");
        for (int i = 1; i <= 20; i++) {
            // deepCopy leaves the first series unchanged while the copy's id and name are
            // replaced. For example, i = 14 gives series_id 414 and the name Harbor Town 14.
            JsonObject more = series.get(0).getAsJsonObject().deepCopy();
            more.addProperty("series_id", 400 + i);
            more.addProperty("name", "Harbor Town " + i);
            series.add(more);
        }
        File file = File.createTempFile("catalogue", ".json");
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // The server is stopped before the property points at the temp file, so no server running
        // with the earlier catalogue remains when loggedIn runs.
        StandInServer.stop();
        System.setProperty("standin.catalogue", file.getPath());
        TvMainActivity activity = loggedIn();
        openPage(activity, 2);
        waitForTexts(activity, "Harbor Town 1");
        BrowseSupportFragment browse = (BrowseSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment page : browse.getChildFragmentManager().getFragments()) {
            // Moves each MainBrowseFragment's selection to the row at position 2 and its item 20.
            // This scrolls the row so cards near its end, including Show All, are bound and
            // findable.
            if (page instanceof MainBrowseFragment) ((MainBrowseFragment) page).setSelectedPosition(2, false, new ListRowPresenter.SelectItemViewHolderTask(20));
        }
        waitForTexts(activity, "Show All");
        viewWithText(activity, ImageCardView.class, "Show All").performClick();
        waitFor("the category grid", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CategoryBrowseFragment);
        // The grid must show the category name along with both the original series and a copy,
        // Harbor Town 14.
        waitForTexts(activity, "Drama", "Harbor Town", "Harbor Town 14");
    }

    @Test
    public void longPressAddsAChannelToFavorites() throws Exception {
        TvMainActivity activity = loggedIn();
        openPage(activity, 0);
        waitForTexts(activity, "1 - News One");
        viewWithText(activity, ImageCardView.class, "1 - News One").performLongClick();
        // getLatestPopupMenu returns the menu the long press opened. Its first item must read Add
        // Favorite before its listener is called directly.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Add Favorite", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Position 4 is the page that must list Favorites with News One. Sports Arena was never
        // added, so it must be absent.
        openPage(activity, 4);
        waitForTexts(activity, "Favorites", "1 - News One");
        assertFalse(TvScreens.texts(activity).contains("2 - Sports Arena"));
    }

    @Test
    public void logoutEmptiesTheStore() throws Exception {
        TvMainActivity activity = loggedIn();
        openPage(activity, 5);
        waitForTexts(activity, "Logout");
        // countLiveStreams(-1L) must be above zero before the click and zero after it, so logout
        // both empties the stored streams and finishes the activity within performClick.
        assertTrue(ContentRepository.instance.countLiveStreams(-1L) > 0);
        viewWithText(activity, ImageCardView.class, "Logout").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, ContentRepository.instance.countLiveStreams(-1L));
    }

    @Test
    public void optionCardsShowTheAccountAndTheDeviceAndForceTheEpgUpdate() throws Exception {
        TvMainActivity activity = loggedIn();
        openPage(activity, 5);
        waitForTexts(activity, "Account Info", "Device Info", "Force Update EPG");
        viewWithText(activity, ImageCardView.class, "Account Info").performClick();
        // Each card opens a dialog and dialogText reads the latest one, so the Device Info dialog
        // becomes the one checked once it opens.
        waitFor("the account", () -> dialogText(R.id.txtUser).equals(StandInServer.USERNAME));
        viewWithText(activity, ImageCardView.class, "Device Info").performClick();
        waitFor("the external IP", () -> dialogText(R.id.txtExternalIP).equals("203.0.113.7"));
        viewWithText(activity, ImageCardView.class, "Force Update EPG").performClick();
        // Force Update EPG must show this toast and start EpgService; getNextStartedService
        // returns the start intent Robolectric recorded.
        assertEquals("EPG update started", ShadowToast.getTextOfLatestToast());
        assertEquals(EpgService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void todaysPpvEventIsListedAndOpensItsChannel() throws Exception {
        // TvPlayFixture.loggedInWithGuide runs before the activity is built, so the PPV reminder
        // dialog is waited for right at launch.
        TvPlayFixture.loggedInWithGuide();
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        waitFor("the PPV reminder", () -> dialogText(R.id.txtChannelName).equals("3 - Fight Night PPV"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ppv_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing stream extra fails the 103 check.
        assertEquals(103, next.getIntExtra("stream", 0));
    }

    private static String dialogText(int id) {
        // Both a missing dialog and a missing view map to an empty string, so polling conditions
        // compare strings without throwing.
        TextView view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void parentalLockCreatesAPinAndRefusesThreeDigits() throws Exception {
        // The lock screen is built on its own, without logging in. Action 2 takes the PIN and
        // action 3 submits it.
        ParentalLockActivity activity = Robolectric.buildActivity(ParentalLockActivity.class).setup().get();
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        PreferencesManager prefs = new PreferencesManager(activity);
        // A three-digit PIN is refused with a toast and no PIN is stored.
        type(step, 2L, "123");
        step.onGuidedActionClicked(step.findActionById(3L));
        assertEquals("Please use a valid 4 digit numeric PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.hasParentalPin());
        // A four-digit PIN is accepted, and checkParentalPin confirms that the stored PIN matches
        // it.
        type(step, 2L, "1234");
        step.onGuidedActionClicked(step.findActionById(3L));
        assertTrue(prefs.checkParentalPin("1234"));
    }
}
