/*
 * Helpers shared by the phone tests: polling the main looper until a condition holds, writing an
 * account into AppCache, reading texts by view id, finding the fragment on show and peeking at the
 * next started activity. Each method is static and keeps no state between calls.
 */
package com.meltaren.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cache.AppCache;
import app.model.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the phone tests share: waiting on the main looper, the stored account, reading views. */
final class PhoneScreens {
    private PhoneScreens() {
    }

    /** Lets the main looper (and the work that posts to it from other threads) run until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds. Each round advances the looper clock 20 ms, so delayed posts run,
        // and sleeps 10 ms of real time so background threads can post. That gives roughly 5 s of
        // real waiting.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checks the condition once more after the loop, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    static void storeUser(String username, String password, String status, long expDate) {
        // The expiry date is in seconds; callers pass 0 or epoch millis divided by 1000. The other
        // fields are fixed.
        AppCache.instance.saveUserInfo(new UserInfo(username, password, "", 1, status, expDate, 0, 1, 0L, 2, false));
    }

    static String text(View root, int id) {
        // Fails with a cast or null error if the id is missing or does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the views with this id inside the parent, in order. */
    static List<String> texts(View parent, int id) {
        List<String> found = new ArrayList<>();
        collect(parent, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // Visits the parent before its children, depth first, so the list follows the layout
        // order.
        if (view.getId() == id && view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments that have no view yet, or no longer have one, are skipped; when nothing
            // matches, the method returns null.
            if (type.isInstance(fragment) && fragment.getView() != null) return (F) fragment;
        }
        return null;
    }

    static String startedClass(Activity activity) {
        // Uses peek, which does not consume the intent, so a later getNextStartedActivity call can
        // still read it.
        return shadowOf(activity).peekNextStartedActivity() == null ? null : shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }
}
