/*
 * Base activity that owns one VLCPlayer and three RxJava timers around playback. play attaches
 * listeners that report buffering, playing and completion back through the abstract callbacks,
 * then starts the stored MediaSource. A ten-second idle timer shows the controller and, when it
 * expires, calls onPlaying or restarts itself. A three-hour still-watching timer opens a dialog
 * that arms a fifteen-second screen-saver timer. Pause, resume, stop, release, seek and the length
 * and position queries run through MiscUtilsKt.tryCatch$default, each returning null or doing
 * nothing when no player is set.
 */
package com.meltaren.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import common.base.activity.BaseActivity;
import com.gmediaplayer.core.MediaSource;
import com.meltaren.utils.MiscUtilsKt;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import net.cydalor.gmediaplayervlc.VLCPlayer;

public abstract class VideoPlayerActivity extends BaseActivity {
    /**
     * Set only through setPlayer and null until then; the player helpers check for null before
     * using it.
     */
    private VLCPlayer player;
    /**
     * Screen-saver countdown armed by scheduleScreenSaver and disposed by the dialog's Continue
     * Watching button and by onDestroy.
     */
    private Disposable screenSaverTimer;
    private Disposable idleTimer;
    private Disposable stillWatchingTimer;
    /**
     * The resource lookup is deferred until the first isTV call and then cached.
     */
    private final Lazy isTvLazy = LazyKt.lazy(new TvDetector(this));
    /**
     * The last non-null source given to play; a play call with null reuses it.
     */
    private MediaSource mediaSource;

    /**
     * These static accessors let the helper classes in this package read the private timer and
     * player fields.
     */
    public static final Disposable getScreenSaverTimer(VideoPlayerActivity activity) {
        return activity.screenSaverTimer;
    }

    public static final VLCPlayer getPlayer(VideoPlayerActivity activity) {
        return activity.player;
    }

    public abstract void onPlayingChanged(boolean playing);

    protected final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showController();

    public abstract boolean handleKey(int keyCode, KeyEvent event);

    public abstract void onPlaying();

    public abstract void onIdle();

    /**
     * Resumes the player through the same action that onResume uses; subclasses can override it.
     */
    public void playVideo() {
        MiscUtilsKt.tryCatch$default(new PlayerResumeAction(this), null, null, 6, null);
    }

    /**
     * Used by ScreenSaverTask, StopAction and PauseReleaseAction; the player field stays set for
     * later play calls.
     */
    public final void stopPlayer() {
        MiscUtilsKt.tryCatch$default(new PlayerTearDownAction(this), null, null, 6, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        // Sticky immersive fullscreen: hide status and navigation bars
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView));
        // Both timers start with the activity, so the controller is shown immediately and the
        // three-hour countdown begins.
        startIdleTimer();
        startStillWatchingTimer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player first, then disposes all three timers so none of them fires after
        // destruction.
        releasePlayer();
        Disposable disposable = this.idleTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.screenSaverTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = this.stillWatchingTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key release restarts the idle timer when interaction is allowed, but restarts the
        // still-watching countdown only on TV; then the subclass may consume the key.
        if (isInteractionAllowed()) {
            startIdleTimer();
        }
        if (isTV()) {
            startStillWatchingTimer();
        }
        if (handleKey(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses before the base onPause. onResume, by contrast, resumes the player and restarts
        // both timers before calling the base onResume.
        MiscUtilsKt.tryCatch$default(new PlayerPauseAction(this), null, null, 6, null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MiscUtilsKt.tryCatch$default(new PlayerResumeAction(this), null, null, 6, null);
        startStillWatchingTimer();
        startIdleTimer();
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInteractionAllowed()) {
            startIdleTimer();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Always true here; a subclass can override it to stop key and touch input from restarting the
     * idle timer.
     */
    public boolean isInteractionAllowed() {
        return true;
    }

    public final Long getDuration() {
        // Passes DurationFallback as the helper's second argument; that fallback maps any
        // Throwable to 0.
        return (Long) MiscUtilsKt.tryCatch$default(new LengthProvider(this), DurationFallback.INSTANCE, null, 4, null);
    }

    public final Long getDefaultPosition() {
        return Long.valueOf(0);
    }

    public final Long getPosition() {
        return (Long) MiscUtilsKt.tryCatch$default(new PositionProvider(this), PositionFallback.INSTANCE, null, 4, null);
    }

    public final Long getBufferPosition() {
        // The player's loaded length; null when no player is set.
        return this.player != null ? Long.valueOf(this.player.getLoadedLength()) : null;
    }

    public final void pauseVideo() {
        MiscUtilsKt.tryCatch$default(new PlayerPauseAction(this), null, null, 6, null);
    }

    /**
     * Called from onDestroy and PauseReleaseAction; it releases into the IDLE state without
     * clearing the player field.
     */
    public final void releasePlayer() {
        MiscUtilsKt.tryCatch$default(new PlayerReleaseAction(this), null, null, 6, null);
    }

    private final boolean isTV() {
        return ((Boolean) this.isTvLazy.getValue()).booleanValue();
    }

    public final void startStillWatchingTimer() {
        Disposable disposable = this.stillWatchingTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        // Example: on TV, with no further input, the dialog appears three hours after the last
        // restart; each key press resets the full three hours.
        this.stillWatchingTimer = Single.timer(3L, TimeUnit.HOURS).observeOn(AndroidSchedulers.mainThread()).subscribe(new StillWatchingTask(this), StackTraceLogger.INSTANCE);
    }

    public final void startIdleTimer() {
        // Each screen's showController() shows its controls; the idle check hides them again.
        showController();
        Disposable disposable = this.idleTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        // If the player is not playing after ten seconds, PlaybackCheckTask calls startIdleTimer
        // again, which shows the controller and rearms the ten seconds.
        this.idleTimer = Single.timer(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaybackCheckTask(this), IgnoreTimerError.INSTANCE);
    }

    public final void setPlayer(VLCPlayer videoView) {
        Intrinsics.checkParameterIsNotNull(videoView, "videoView");
        this.player = videoView;
    }

    public void play(MediaSource mediaSource) {
        // A null argument keeps the previously stored source, which lets TimerTickAction replay
        // it; when nothing is stored, play does nothing.
        if (mediaSource != null) {
            this.mediaSource = mediaSource;
        }
        if (this.mediaSource == null) {
            return;
        }
        // Each step re-reads the player field and is skipped when it is null. Listeners are
        // attached before the data source is set and start(0) is called.
        VLCPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnInfoListener(new PlayerInfoListener(this));
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnErrorListener(new PlayerErrorListener(this));
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnStateChangedListener(new PlayerStateListener(this));
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setDataSource(this.mediaSource);
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.start(0L);
        }
    }

    /**
     * The position is captured now and applied only if a player is set when the action runs.
     */
    public final void seekTo(long position) {
        MiscUtilsKt.tryCatch$default(new PlayerSeekAction(this, position), null, null, 6, null);
    }

    public final void scheduleScreenSaver(androidx.appcompat.app.AlertDialog dialog) {
        Disposable disposable = this.screenSaverTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        // Example: the dialog appears; unless Continue Watching disposes this timer within fifteen
        // seconds, ScreenSaverTask stops playback and opens the screen saver.
        this.screenSaverTimer = Single.timer(15L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScreenSaverTask(this, dialog), ScreenSaverErrorLogger.INSTANCE);
    }

    /**
     * Bit 0 of mask set means mediaSource is replaced with null; a non-null handler throws.
     */
    public static void start$default(VideoPlayerActivity activity, MediaSource mediaSource, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: start");
        }
        MediaSource source = mediaSource;
        if ((mask & 1) != 0) {
            source = null;
        }
        activity.play(source);
    }
}
