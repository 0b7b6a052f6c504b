package com.meltaren.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ContentRepository;
import app.api.PlayerApi;
import app.api.XCodesApiFactory;
import app.cache.AppCache;
import app.model.AccountInfo;

import com.meltaren.utils.AppConfig;

import java.util.function.BooleanSupplier;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Starts the stand-in server, logs in and syncs the catalogue; waits for the main looper. */
public final class MediaTestSupport {
    private MediaTestSupport() {
    }

    public static void loginAndSync() throws Exception {
        StandInServer.start();
        PlayerApi api = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), StandInServer.USERNAME, StandInServer.PASSWORD, false, 8, null);
        AccountInfo account = api.getAccountInfo().blockingFirst();
        AppCache.instance.saveUserInfo(account.getUserInfo());
        AppCache.instance.saveServerInfo(account.getServerInfo());
        ContentRepository.instance.bindSources(api);
        ContentRepository.instance.observeAllContent().blockingSubscribe();
    }

    /** Shows the grid in a host screen, taps the card with this title and starts the player screen it opens. */
    public static <A extends Activity> ActivityController<A> openFromGrid(Fragment grid, String title, Class<A> screen) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, so the grid's views exist before the search for the title begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        View root = host.findViewById(android.R.id.content);
        // Cards arrive after the data loads, so the title is awaited before the click.
        await(() -> findText(root, title) != null);
        ((View) findText(root, title).getParent()).performClick();
        // Robolectric only records the started intent, so the player screen is built from it here.
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** Shows the grid, recreates its host screen, then sends the grid to the back stack and back: the card shows each time. */
    public static void assertGridKeepsCard(Fragment grid, String title) throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        // Destroys and rebuilds the host as on a configuration change; the restored grid must show
        // the card again.
        host.recreate();
        FragmentManager manager = host.get().getSupportFragmentManager();
        await(() -> findText(host.get().findViewById(android.R.id.content), title) != null);
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // commit runs later; executing pending transactions makes the replace land before the pop.
        manager.executePendingTransactions();
        manager.popBackStackImmediate();
        await(() -> findText(host.get().findViewById(android.R.id.content), title) != null);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000L;
        while (true) {
            // Idles first, so posted work has run before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("condition not met in time");
            }
            Thread.sleep(20L);
        }
    }

    /** The first view under root whose text is the given text, or null. */
    public static View findText(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters
        // alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order, so the first match found wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
