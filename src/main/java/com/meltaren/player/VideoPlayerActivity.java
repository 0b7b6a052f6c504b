package com.meltaren.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import common.base.activity.BaseActivity;
import com.streaming.player.MediaSource;
import com.streaming.player.VideoPlayer;
import com.meltaren.utils.MiscUtilsKt;

import java.util.concurrent.TimeUnit;

import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Base player screen owning the player and three timers: idle, still-watching and screensaver.
 */
public abstract class VideoPlayerActivity extends BaseActivity {
    private VLCPlayer player;
    private f.b.b.b_2 screenSaverTimer;
    private f.b.b.b_2 idleTimer;
    private f.b.b.b_2 stillWatchingTimer;
    /**
     * The TV flag is read once, on first use.
     */
    private final h.e_2 isTV$delegate = h.f_2.a(new TvDetector(this));
    private MediaSource mediaSource;

    public static final f.b.b.b_2 getScreenSaverTimer(VideoPlayerActivity activity) {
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

    public abstract void showControls();

    public abstract void hideControls();

    public abstract boolean handleKey(int i, KeyEvent keyEvent);

    public abstract void onPlaying();

    public abstract void onIdle();

    public void playVideo() {
        MiscUtilsKt.tryCatch$default(new PlayerRestartAction(this), null, null, 6, null);
    }

    /**
     * Stops via tryCatch, so exceptions are swallowed and a missing player is a no-op.
     */
    public final void stopPlayer() {
        MiscUtilsKt.tryCatch$default(new PlayerTearDownAction(this), null, null, 6, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        h.f.b.i_2.a(window, "window");
        View decorView = window.getDecorView();
        // Sticky immersive fullscreen: hide status and navigation bars
        decorView.setSystemUiVisibility(4102);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView));
        // Both timers start at creation so inactivity is tracked from the first frame.
        startIdleTimer();
        startStillWatchingTimer();
    }

    @Override
    protected void onDestroy() {
        // Release first, then dispose every timer so no tick runs after destroy.
        releasePlayer();
        f.b.b.b_2 disposable = this.idleTimer;
        if (disposable != null) {
            disposable.c();
        }
        disposable = this.screenSaverTimer;
        if (disposable != null) {
            disposable.c();
        }
        disposable = this.stillWatchingTimer;
        if (disposable != null) {
            disposable.c();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key press restarts the idle timer; still-watching restarts only on TV devices.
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
        // Pause before the base pause.
        MiscUtilsKt.tryCatch$default(new PlayerPauseAction(this), null, null, 6, null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Timers restart on every resume, so time spent in the background does not count.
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

    public boolean isInteractionAllowed() {
        return true;
    }

    public final Long getDuration() {
        // Null when no player is set; 0 when reading the length throws.
        return (Long) MiscUtilsKt.tryCatch$default(new LengthProvider(this), DurationFallback.INSTANCE, null, 4, null);
    }

    public final Long getDefaultPosition() {
        return Long.valueOf(0);
    }

    public final Long getPosition() {
        // Null when no player is set; 0 when reading the position throws.
        return (Long) MiscUtilsKt.tryCatch$default(new PositionProvider(this), PositionFallback.INSTANCE, null, 4, null);
    }

    public final void pauseVideo() {
        MiscUtilsKt.tryCatch$default(new PlayerStopAction(this), null, null, 6, null);
    }

    public final void releasePlayer() {
        MiscUtilsKt.tryCatch$default(new PlayerReleaseAction(this), null, null, 6, null);
    }

    private final boolean isTV() {
        h.e_2 delegate = this.isTV$delegate;
        return ((Boolean) delegate.getValue()).booleanValue();
    }

    /**
     * Replaces any pending three-hour still-watching check with a fresh one.
     */
    public final void startStillWatchingTimer() {
        f.b.b.b_2 disposable = this.stillWatchingTimer;
        if (disposable != null) {
            disposable.c();
        }
        this.stillWatchingTimer = f.b.s.a(3L, TimeUnit.HOURS).a(f.b.a.b.b_2.a()).a(new StillWatchingTask(this), StackTraceLogger.INSTANCE);
    }

    public final void startIdleTimer() {
        // Controls are hidden on each restart; the idle timer only reschedules.
        hideControls();
        f.b.b.b_2 disposable = this.idleTimer;
        if (disposable != null) {
            disposable.c();
        }
        // After ten seconds, checks whether the player is playing.
        this.idleTimer = f.b.s.a(10L, TimeUnit.SECONDS).a(f.b.a.b.b_2.a()).a(new PlaybackCheckTask(this), IgnoreTimerError.INSTANCE);
    }

    public final void setPlayer(VLCPlayer videoView) {
        h.f.b.i_2.b(videoView, "videoView");
        this.player = videoView;
    }

    /**
     * A null argument reuses the last source; with none stored this does nothing.
     */
    public void start(MediaSource mediaSource) {
        if (mediaSource != null) {
            this.mediaSource = mediaSource;
        }
        if (this.mediaSource == null) {
            return;
        }
        // Each step rereads the field and skips when no player has been set.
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
            // Passes the argument, not the stored field, so a reuse call hands null to the player.
            currentPlayer.setDataSource(mediaSource);
        }
        currentPlayer = this.player;
        if (currentPlayer != null) {
            VideoPlayer.PlayerExtensions.play$default(currentPlayer, 0L, 1, null);
        }
    }

    public final void seekTo(long position) {
        MiscUtilsKt.tryCatch$default(new PlayerSeekAction(this, position), null, null, 6, null);
    }

    /**
     * Only one screensaver countdown is kept; a new dialog restarts the 15 seconds.
     */
    public final void scheduleScreenSaver(androidx.appcompat.app.n dialog) {
        f.b.b.b_2 disposable = this.screenSaverTimer;
        if (disposable != null) {
            disposable.c();
        }
        this.screenSaverTimer = f.b.s.a(15L, TimeUnit.SECONDS).a(f.b.a.b.b_2.a()).a(new ScreenSaverTask(this, dialog), ScreenSaverErrorLogger.INSTANCE);
    }

    /**
     * Bit 0 of i set means mediaSource is replaced with null; a non-null obj throws.
     */
    public static void start$default(VideoPlayerActivity videoPlayerActivity, MediaSource mediaSource, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: start");
        }
        MediaSource mediaSource2 = mediaSource;
        if ((i & 1) != 0) {
            mediaSource2 = null;
        }
        videoPlayerActivity.start(mediaSource2);
    }
}
