/*
 * Robolectric tests that launch StartActivity and check which activity it starts next and that it
 * finishes itself: SplashActivity under the default configuration, TvMainActivity under the
 * television qualifier.
 */
package com.meltaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltaren.mobile.splash.SplashActivity;
import com.meltaren.tv.TvMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Checks the application is App, that the next started intent names the expected class, and
     * that StartActivity is finishing.
     */
    private static void assertRoutesTo(Class<?> expected) {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void phoneStartsSplash() {
        assertRoutesTo(SplashActivity.class);
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionStartsTvMain() {
        assertRoutesTo(TvMainActivity.class);
    }
}
