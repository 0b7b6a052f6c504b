/*
 * Base mobile player screen that subclasses fill by supplying the player, controller and main
 * content views, which onCreate places into three containers of the mobile_player layout.
 * Orientation decides the layout: portrait shows the content frame above a 16:9 video strip, any
 * other orientation hides it, pins the video to all four edges of the layout and hides the system
 * bars. When a parental PIN is set, resuming shows a PIN prompt with a text watcher, and
 * isInteractionAllowed reports true only while that prompt is hidden. Views are looked up through
 * findCachedView, which memoizes findViewById by id.
 */
package com.meltaren.mobile;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jakewharton.rxbinding2.view.RxView;
import com.chaos.view.PinView;
import com.meltaren.IdResources;
import com.meltaren.player.TvPlaybackActivity;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BasePlayerActivity extends TvPlaybackActivity {

    /**
     * Created on first use in findCachedView; maps view ids to the views found for them.
     */
    private HashMap viewCache;
    /**
     * One watcher instance for the PIN field, so showResume can detach and reattach the same
     * object.
     */
    private final ParentalPinWatcher pinWatcher = new ParentalPinWatcher(this);

    /**
     * False when the password view is missing or visible; true only when it exists and is hidden.
     */
    @Override
    public boolean isInteractionAllowed() {
        View passView = this.findCachedView(IdResources.passwordView);
        return passView != null ? !MiscUtilsKt.isVisible(passView) : false;
    }

    /**
     * Hides the PIN prompt; nothing happens if the layout has no password view.
     */
    @Override
    public void prepareMedia() {
        View passView = this.findCachedView(IdResources.passwordView);
        if (passView != null) {
            MiscUtilsKt.hide(passView);
        }
    }

    @Override
    public void showResume() {
        // Without a stored parental PIN nothing changes on resume, so the prompt stays as
        // prepareMedia left it.
        if (this.getPrefs().hasParentalPin()) {
            View passView = this.findCachedView(IdResources.passwordView);
            if (passView != null) {
                MiscUtilsKt.show(passView);
            }

            EditText edtText = (PinView)this.findCachedView(IdResources.pinView);
            if (edtText != null) {
                // Clears any digits left from an earlier prompt.
                edtText.setText("");
            }

            // The one watcher is removed before it is added, so it runs once per keystroke however
            // often the screen resumes.
            edtText = (PinView)this.findCachedView(IdResources.pinView);
            if (edtText != null) {
                edtText.removeTextChangedListener(pinWatcher);
                edtText.addTextChangedListener(pinWatcher);
            }
        }

    }

    /**
     * Shows the PIN prompt again, or hides it and starts the held playback.
     */
    public final void setPinVisible(boolean visible) {
        if (visible) {
            this.showResume();
        } else {
            this.startPlayback(false);
        }
    }

    public final void enterFullScreen() {
        ConstraintSet cset;
        cset = new ConstraintSet();
        // Starting from a clone keeps every other view's constraints; clearing the container drops
        // its 16:9 ratio and old anchors before all four edges are pinned to the parent.
        cset.clone((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        cset.clear(R.id.videoContainer);
        cset.connect(R.id.videoContainer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        cset.connect(R.id.videoContainer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        cset.connect(R.id.videoContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        cset.connect(R.id.videoContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        cset.applyTo((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        Intrinsics.checkExpressionValueIsNotNull(this.getWindow(), "window");
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Immersive sticky lets a swipe show the bars briefly without dropping the fullscreen
        // flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        Intrinsics.checkExpressionValueIsNotNull(this.getWindow(), "window");
        decorView = this.getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Each call adds a new subscription to visibility changes; FullscreenUiConsumer receives
        // every change from this point on.
        Observable event = RxView.systemUiVisibilityChanges(decorView);
        Intrinsics.checkExpressionValueIsNotNull(event, "RxView.systemUiVisibilityChanges(this)");
        event.subscribe(new FullscreenUiConsumer(this));
    }

    public final void exitFullScreen() {
        ConstraintSet cset;
        cset = new ConstraintSet();
        cset.clone((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        cset.clear(R.id.videoContainer);
        // With only left and right pinned, the ratio sets the height from the width: a container
        // 1080 px wide gets about 608 px of height.
        cset.setDimensionRatio(R.id.videoContainer, "16:9");
        cset.connect(R.id.videoContainer, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        cset.connect(R.id.videoContainer, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        cset.applyTo((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        Intrinsics.checkExpressionValueIsNotNull(this.getWindow(), "window");
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Clearing all flags brings the status and navigation bars back.
        decorView.setSystemUiVisibility(0);
        Intrinsics.checkExpressionValueIsNotNull(this.getWindow(), "window");
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    public final void setFullScreen(boolean flipOrientation) {
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        Configuration conf = resources.getConfiguration();
        // The orientation is read once, before any rotation request, so the layout below follows
        // the current orientation; when the requested rotation takes effect, the configuration
        // change leads to setFullScreen(false) running again with the new value.
        int orientation = conf.orientation;
        if (flipOrientation) {
            // Switch to the opposite orientation
            this.setRequestedOrientation(orientation == Configuration.ORIENTATION_PORTRAIT ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT));
            // From API 18 the USER_ variants respect the user's rotation lock, older versions use
            // the sensor variants; AutoRotateRunnable is then posted on the content frame to run
            // after 3000 ms, and nothing is posted if that frame is missing.
            FrameLayout content = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            if (content != null) {
                content.postDelayed(new AutoRotateRunnable(this), 3000);
            }
        }
        // Only portrait restores the content frame and the 16:9 strip; every other value,
        // including an undefined orientation, takes the fullscreen branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            Intrinsics.checkExpressionValueIsNotNull(contentFrame, "contentFrame");
            MiscUtilsKt.show(contentFrame);
            this.exitFullScreen();
        } else {
            FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            Intrinsics.checkExpressionValueIsNotNull(contentFrame, "contentFrame");
            MiscUtilsKt.hide(contentFrame);
            this.enterFullScreen();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        // Resources already hold the new configuration here, so the layout is redone for the new
        // orientation before the superclass handles the change.
        this.setFullScreen(false);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or the lookups find nothing.
        this.setContentView(R.layout.mobile_player);
        FrameLayout videoContainer = (FrameLayout)this.findCachedView(IdResources.videoContainer);
        Intrinsics.checkExpressionValueIsNotNull(videoContainer, "videoContainer");
        // Subclasses fill the containers in this order: player, controller, main view;
        // setFullScreen(false) then applies the layout for the starting orientation without
        // requesting a rotation.
        this.addPlayer(videoContainer);
        FrameLayout controllerContainer = (FrameLayout)this.findCachedView(IdResources.controllerContainer);
        Intrinsics.checkExpressionValueIsNotNull(controllerContainer, "controllerContainer");
        this.addController(controllerContainer);
        FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
        Intrinsics.checkExpressionValueIsNotNull(contentFrame, "contentFrame");
        this.addMainView(contentFrame);
        this.setFullScreen(false);
    }

    /**
     * Called from onCreate after the player is added, with the layout's controllerContainer.
     */
    public abstract void addController(ViewGroup container);

    /**
     * Called first from onCreate with videoContainer, whose constraints enterFullScreen and
     * exitFullScreen rewrite.
     */
    public abstract void addPlayer(ViewGroup container);

    /**
     * Called last from onCreate with contentFrame, which setFullScreen hides outside portrait.
     */
    public abstract void addMainView(ViewGroup container);

    // Looks each view up once and caches it by id
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing id is stored as null, which reads back as absent, so it is looked up again on
        // each call; a found view is never removed from the map here.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
