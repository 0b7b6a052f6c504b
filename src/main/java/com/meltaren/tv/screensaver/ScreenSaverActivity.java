/*
 * Full-screen screen saver that shows the time and date. Creating it sets immersive flags and a
 * listener that restores them, then starts a timer whose ClockTask refreshes the time every second
 * on the UI thread. The date is written once, at creation. Any key release closes it, and
 * destroying it cancels the timer.
 */
package com.meltaren.tv.screensaver;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.CacheHelpersKt;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;

import com.meltaren2.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Timer;

public final class ScreenSaverActivity extends AppCompatActivity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screen_saver);
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        // Immersive sticky fullscreen: hide navigation and status bars
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The listener restores these flags whenever the system bars come back.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
        // The Kotlin helper builds an unnamed Timer whose thread is not a daemon.
        Timer timer = kotlin.concurrent.TimersKt.timer(null, false);
        // The first tick comes at once, then one every 1000 ms.
        timer.schedule(new ClockTask(this), 0, 1000);
        // Kept so that onDestroy can cancel it.
        this.clockTimer = timer;
        TextView timeView = (TextView) findCachedView(IdResources.txtTime);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "txtTime");
        // Filled in at once, because the first tick only posts its update to run on the UI thread
        // later.
        timeView.setText(CacheHelpersKt.formatTime(MiscUtilsKt.getCurrentTimeMillis(), "hh:mm a"));
        TextView dateView = (TextView) findCachedView(IdResources.txtDate);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "txtDate");
        // The date is not refreshed by the timer, so it holds its creation-day value until the
        // activity is recreated.
        dateView.setText(CacheHelpersKt.formatTime(MiscUtilsKt.getCurrentTimeMillis(), "EEEEE,MMMMM dd"));
    }

    protected void onDestroy() {
        Timer timer = this.clockTimer;
        if (timer != null) {
            // Stops the ticks before the activity goes, so none post updates to its views
            // afterwards.
            timer.cancel();
        }
        super.onDestroy();
    }

    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Any key release closes the screen saver and reports the event as handled.
        finish();
        return true;
    }

    /**
     * Finds a view once by id and caches it; a null result is cached too but looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private HashMap viewCache;

    private Timer clockTimer;
}
