/*
 * Robolectric test, run with the television qualifier, that starts the screensaver activity,
 * compares its time and date labels with the current time in two formats, and checks that one key
 * release finishes it.
 */
package com.meltaren.tv.screensaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import app.cache.CacheHelpersKt;

import com.meltaren.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screensaver the players open shows the clock and the date, and any key closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class ScreenSaverActivityTest {
    @Test
    public void showsTimeAndDateAndAnyKeyCloses() {
        ScreenSaverActivity activity = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        // Taken after setup; "hh:mm a" has minute precision, so the expected time equals the label
        // only while the clock stays in the minute the activity filled it in.
        long now = System.currentTimeMillis();
        assertEquals(CacheHelpersKt.formatTime(now, "hh:mm a"), ((TextView) activity.findViewById(IdResources.txtTime)).getText().toString());
        assertEquals(CacheHelpersKt.formatTime(now, "EEEEE,MMMMM dd"), ((TextView) activity.findViewById(IdResources.txtDate)).getText().toString());
        assertFalse(activity.isFinishing());
        // A left press on the directional pad stands for any key, and only the release is sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(activity.isFinishing());
    }
}
