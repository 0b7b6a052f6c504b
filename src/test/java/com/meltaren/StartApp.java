package com.meltaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The program's start under Robolectric, its host here (not a test; run it as the README says):
 * starts the server stand-in, then StartActivity (phone, or TV with -Dflavour=tv), follows each
 * activity that is started and prints the texts that each screen shows. With -Dlogin=true it logs in
 * as the stand-in's account where a screen offers a Login button, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer.start();
        if ("tv".equals(System.getProperty("flavour"))) {
            // Qualifiers must change before the first activity is built, or its routing sees a
            // phone.
            RuntimeEnvironment.setQualifiers("+television");
        }
        boolean login = Boolean.getBoolean("login");
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // At most 8 screens, so screens that start one another cannot loop forever; a screen that
        // starts nothing ends the walk too.
        for (int screen = 0; screen < 8 && activity != null; screen++) {
            // Settles before reading texts, so data loaded in the background is already on screen.
            Intent next = settle();
            System.out.println("== " + activity.getClass().getName());
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.print(texts);
            // Logs in only where the screen started nothing by itself, then waits again for the
            // screen the login leads to.
            if (next == null && login && clickLogin(activity.getWindow().getDecorView())) {
                next = settle();
            }
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets the main looper and the app's background work run for a while; returns the next started activity. */
    private static Intent settle() throws InterruptedException {
        // 30 rounds of 100 ms give each screen about three seconds before giving up.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped, so the output lists only what a user
        // would see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Types the account into the screen's text fields (user, then password) and clicks its Login button. */
    private static boolean clickLogin(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        flatten(root, views);
        String[] values = {StandInServer.USERNAME, StandInServer.PASSWORD};
        int field = 0;
        // Fields are filled in tree order, user first then password; any further fields stay
        // untouched.
        for (View v : views) {
            if (v instanceof EditText && field < values.length) {
                ((EditText) v).setText(values[field++]);
            }
        }
        for (View v : views) {
            // Matches the text ignoring case, and only a button that is shown.
            if (v instanceof Button && v.isShown() && ((Button) v).getText().toString().equalsIgnoreCase("login")) {
                System.out.println("-> Login");
                return v.performClick();
            }
        }
        return false;
    }

    private static void flatten(View view, java.util.List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                flatten(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
