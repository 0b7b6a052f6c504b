package com.meltaren.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.brabetor.core.epg.EpgService;
import com.meltaren.mobile.MediaTestSupport;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;


/** The state the TV screens start from: logged in to the stand-in server, catalogue and guide stored. */
public final class TvPlayFixture {
    private TvPlayFixture() {
    }

    public static void loggedInWithGuide() throws Exception {
        MediaTestSupport.loginAndSync();
        // The trampoline runs IO work on the calling thread, so the guide download finishes inside
        // startCommand.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.buildService(EpgService.class).create().startCommand(0, 1);
        // Reset at once, so later Rx work gets real IO threads again.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** Runs the main looper (and its clock) until the condition holds; the player and Rx timers run on their own threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 800 rounds: 40 s of looper clock and about 20 s of real sleep before it gives up.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
