package com.meltaren.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.AppCache;
import app.model.UserInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the TV tests share: the stored account, waiting on the main looper, the texts on screen. */
final class TvScreens {
    private TvScreens() {
    }

    static void storeAccount(String username, String password) throws Exception {
        StandInServer.start();
        // Only name and password are set; every other field is empty, zero or false.
        AppCache.instance.saveUserInfo(new UserInfo(username, password, "", 0, "", 0L, 0, 0, 0L, 0, false));
    }

    /** Runs the main looper (and the work other threads post to it) until the condition holds. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // 400 rounds: 20 s of looper clock and about 8 s of real sleep before it fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until the activity's window shows all these texts. */
    static void waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        try {
            waitFor(String.join(", ", wanted), () -> texts(activity).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(activity));
        }
    }

    /** The shown card (or other view) of the given class that holds a text view with this text. */
    static <T extends View> T viewWithText(Activity activity, Class<T> type, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        while (found != null && !type.isInstance(found)) found = (View) found.getParent();
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shows " + text);
        return type.cast(found);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree. The search is depth-first, so the
        // first match in child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Compares the text as a CharSequence, so styled text matches on its characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The texts of the shown text views of the activity's window. */
    static List<String> texts(Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Same rule as find: a visible child of an invisible parent is not collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
