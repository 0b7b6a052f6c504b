/*
 * Base activity for on-demand video playback: onCreate inflates the layout, binds a VLC player
 * view, lets subclasses add an overlay, and wires the fullscreen, seek bar, forward, rewind and
 * play/pause listeners. Button seeks accumulate in currentOffset and PositionUpdater applies them
 * after a 50 ms debounce, while isSeeking keeps the controller visible. A Timer started in the
 * constructor runs ProgressTimerTask every second until onDestroy cancels it. Portrait shows the
 * content frame with a 16:9 video, and landscape hides it and goes immersive fullscreen. Static
 * accessors expose private state to the listener classes.
 */
package com.meltaren.mobile;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jakewharton.rxbinding2.view.RxView;
import com.gmediaplayer.core.MediaSource;
import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import kotlin.concurrent.TimersKt;

import net.cydalor.gmediaplayervlc.VLCPlayer;

public abstract class VodPlayerActivity extends VideoPlayerActivity {
    /**
     * Mirrors the last onPlayingChanged value; PlayPauseClickListener reads it to choose between
     * play and pause.
     */
    private boolean isPlaying;
    /**
     * True from an accepted seekBy call until PositionUpdater applies it; while it is set,
     * onPlaying leaves the controller shown.
     */
    private boolean isSeeking;
    /**
     * totalDuration and currentPosition are written only through the static setters and compared
     * in onIdle to decide between finishing and scheduling the delayed callback.
     */
    private long totalDuration;
    private long currentPosition;
    /**
     * Milliseconds added by seekBy calls and not yet applied to the player; rewinds can make it
     * negative.
     */
    private long currentOffset;
    /**
     * Runs ProgressTimerTask on its own thread for the activity's lifetime, until onDestroy
     * cancels it.
     */
    private final Timer controlsTimer;
    /**
     * Pending debounce and hide timers; each is disposed before it is replaced and again in
     * onDestroy.
     */
    private Disposable seekDisposable;
    private Disposable hideDisposable;
    /**
     * Lazily created map from view id to view, used by findCachedView.
     */
    private HashMap viewCache;

    public VodPlayerActivity() {
        // Scheduling starts in the constructor, before onCreate, on a non-daemon timer with zero
        // delay and a one-second period.
        Timer timer = TimersKt.timer(null, false);
        timer.scheduleAtFixedRate(new ProgressTimerTask(this), 0L, 1000L);
        this.controlsTimer = timer;
    }

    public final void setVideoTitle(String title) {
        // The null check means a layout without the title view simply drops the title.
        TextView titleView = (TextView)this.findCachedView(IdResources.txtVideoTitle);
        if (titleView != null) {
            titleView.setText(title);
        }

    }

    /**
     * Subclasses add their own views to the given content frame; onCreate calls this once, after
     * the player is set.
     */
    public abstract void attachOverlay(ViewGroup viewGroup);

    @Override
    public void play(MediaSource source) {
        // Auto-play is switched off before the source reaches the base player; a null source is
        // passed on unchanged.
        if (source != null) {
            source.setAutoPlay(false);
        }

        super.play(source);
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Always reports the key as not handled.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, otherwise the lookups find
        // nothing.
        this.setContentView(R.layout.mobile_vod_player);
        VLCPlayer videoView = (VLCPlayer)this.findCachedView(IdResources.videoView);
        this.setPlayer(videoView);
        FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
        this.attachOverlay(contentFrame);
        // Lays out for the current orientation without forcing a rotation.
        this.applyOrientation(false);
        // Unlike the seek bar, this view is not null-checked, so the layout must contain
        // imgSwitchFull.
        this.findCachedView(IdResources.imgSwitchFull).setOnClickListener(new FullscreenClickListener(this));
        AppCompatSeekBar seekBar = (AppCompatSeekBar)this.findCachedView(IdResources.seekbar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }

        this.findCachedView(IdResources.btnForward).setOnClickListener(new ForwardClickListener(this));
        this.findCachedView(IdResources.btnRewind).setOnClickListener(new RewindClickListener(this));
        this.findCachedView(IdResources.btnPlayPause).setOnClickListener(new PlayPauseClickListener(this));
    }

    // Accumulates the seek offset and applies it after a short delay.
    public final void seekBy(long millis) {
        // Target is pending offset plus step plus position, with a null position read as 0; for
        // example, position 30000, offset 10000 and step 10000 give 50000.
        Long position = this.getPosition();
        long target = this.currentOffset + millis + (position != null ? position : 0L);
        Long duration = this.getDuration();
        // Steps past the duration are dropped; a null duration counts as 0, so any forward step
        // from a positive position is then refused.
        if (target <= (duration != null ? duration : 0L)) {
            position = this.getPosition();
            // Steps that would go below zero are dropped as well; the position is read again for
            // this check.
            if (this.currentOffset + millis + (position != null ? position : 0L) >= 0L) {
                // Marks the seek as pending so onPlaying keeps the controller visible until
                // PositionUpdater runs.
                this.isSeeking = true;
                this.currentOffset += millis;
                TextView durationView = (TextView)this.findCachedView(IdResources.txtCurrentDuration);
                position = this.getPosition();
                // Shows the pending target time straight away, before the player has moved.
                durationView.setText(MiscUtilsKt.formatDuration(this.currentOffset + (position != null ? position : 0L)));
                Disposable disposable = this.seekDisposable;
                if (disposable != null) {
                    // Disposing the pending timer restarts the 50 ms window, so rapid taps
                    // collapse into one seekTo with the summed offset; two forward taps 30 ms
                    // apart add 20000 and seek once.
                    disposable.dispose();
                }

                // PositionUpdater runs on the main thread; timer errors are printed by
                // StackTraceLogger.
                this.seekDisposable = Single.timer(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new PositionUpdater(this), StackTraceLogger.instance);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Disposes the pending seek and hide timers so their callbacks do not run against a
        // destroyed activity.
        Disposable disposable = this.seekDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.hideDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Stops the progress timer thread started in the constructor before the base teardown
        // runs.
        this.controlsTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // Stores the state for PlayPauseClickListener, then swaps the button icon to pause while
        // playing and play otherwise.
        this.isPlaying = isPlaying;
        if (isPlaying) {
            ((ImageView)this.findCachedView(IdResources.btnPlayPause)).setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            ((ImageView)this.findCachedView(IdResources.btnPlayPause)).setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }

    }

    @Override
    public void onPlaying() {
        // While a seek is pending the controller stays visible.
        if (!this.isSeeking) {
            ConstraintLayout controller = (ConstraintLayout)this.findCachedView(IdResources.vodController);
            if (controller != null) {
                MiscUtilsKt.hide(controller);
            }

        }
    }

    @Override
    public void showLoading() {
        // Loading swaps the play/pause button for the spinner and hideLoading swaps them back;
        // both skip views that are missing.
        ImageView playPause = (ImageView)this.findCachedView(IdResources.btnPlayPause);
        if (playPause != null) {
            MiscUtilsKt.hide(playPause);
        }

        ProgressBar loader = (ProgressBar)this.findCachedView(IdResources.loader);
        if (loader != null) {
            MiscUtilsKt.show(loader);
        }

    }

    @Override
    public void hideLoading() {
        ImageView playPause = (ImageView)this.findCachedView(IdResources.btnPlayPause);
        if (playPause != null) {
            MiscUtilsKt.show(playPause);
        }

        ProgressBar loader = (ProgressBar)this.findCachedView(IdResources.loader);
        if (loader != null) {
            MiscUtilsKt.hide(loader);
        }

    }

    @Override
    public void showController() {
        // Missing controller views are skipped.
        ConstraintLayout controller = (ConstraintLayout)this.findCachedView(IdResources.vodController);
        if (controller != null) {
            MiscUtilsKt.show(controller);
        }

    }

    @Override
    public void onIdle() {
        // The player is released first; the activity finishes only when the last recorded position
        // equals the total duration exactly, and for example position 5000 of 90000 schedules the
        // delayed callback instead.
        this.releasePlayer();
        if (this.currentPosition == this.totalDuration) {
            this.finish();
        } else {
            this.scheduleHide();
        }

    }

    private final void scheduleHide() {
        Disposable disposable = this.hideDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Replacing the earlier timer means only the latest idle event fires, after five seconds
        // on the main thread; timer errors are dropped.
        this.hideDisposable = Single.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ControlsHider(this), IgnoreErrorConsumer.instance);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the orientation-specific layout before the base handling, without forcing a
        // rotation.
        this.applyOrientation(false);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * When flipOrientation is true, the orientation is forced to the opposite one, and AutoRotate-like
     * behaviour is restored after 3000 ms.
     */
    private final void applyOrientation(boolean flipOrientation) {
        Resources resources = this.getResources();
        // The current orientation decides both the forced orientation and the layout chosen below.
        int orientation = resources.getConfiguration().orientation;
        if (flipOrientation) {
            int requested;
            // In portrait, fullscreen forces landscape; API 18+ uses the USER_ variant, which
            // respects the rotation lock.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                requested = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                requested = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }

            this.setRequestedOrientation(requested);
            final FrameLayout frame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            if (frame != null) {
                // The deferred runnable is posted only if the content frame exists; otherwise
                // nothing is scheduled.
                frame.postDelayed(new VodAutoRotateRunnable(this), 3000L);
            }
        }

        // Portrait shows the content frame with a 16:9 video; landscape hides it and stretches the
        // video to all parent edges.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            MiscUtilsKt.show(contentFrame);
            this.applyWindowedLayout();
        } else {
            FrameLayout contentFrame = (FrameLayout)this.findCachedView(IdResources.contentFrame);
            MiscUtilsKt.hide(contentFrame);
            this.applyFullscreenLayout();
        }

    }

    private final void applyFullscreenLayout() {
        // clear drops any earlier constraints on the video view before all four sides are pinned
        // to the parent.
        ConstraintSet set = new ConstraintSet();
        set.clear(R.id.videoView);
        set.connect(R.id.videoView, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.videoView, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.connect(R.id.videoView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.videoView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Hides the status and navigation bars in immersive sticky mode.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window = this.getWindow();
        decorView = window.getDecorView();
        Observable visibilityChanges = RxView.systemUiVisibilityChanges(decorView);
        // UiVisibilityListener receives the decor view's system UI visibility changes while in
        // fullscreen; applyWindowedLayout detaches it by setting a null listener.
        visibilityChanges.subscribe(new UiVisibilityListener(this));
    }

    private final void applyWindowedLayout() {
        ConstraintSet set = new ConstraintSet();
        set.clear(R.id.videoView);
        // Only left and right are pinned, with a 16:9 dimension ratio on the video view.
        set.setDimensionRatio(R.id.videoView, "16:9");
        set.connect(R.id.videoView, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.videoView, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.applyTo((ConstraintLayout)this.findCachedView(IdResources.activity_mobile));
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Zero clears all system UI flags, bringing the status and navigation bars back.
        decorView.setSystemUiVisibility(0);
        window = this.getWindow();
        // Detaches the visibility listener that applyFullscreenLayout attached.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    public View findCachedView(int id) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null from findViewById is stored but still counts as a miss, so a missing view is
        // looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static accessors let this package's listener and consumer classes reach private state:
     * isPlaying for play/pause, offset and seeking for PositionUpdater, and setFullscreen for the
     * fullscreen button.
     */
    public static final boolean isPlaying(VodPlayerActivity activity) {
        return activity.isPlaying;
    }

    public static final long getCurrentOffset(VodPlayerActivity activity) {
        return activity.currentOffset;
    }

    public static final void setCurrentOffset(VodPlayerActivity activity, long offset) {
        activity.currentOffset = offset;
    }

    public static final void setSeeking(VodPlayerActivity activity, boolean seeking) {
        activity.isSeeking = seeking;
    }

    /**
     * Passing true flips the orientation, while false only re-applies the layout.
     */
    public static final void setFullscreen(VodPlayerActivity activity, boolean fullscreen) {
        activity.applyOrientation(fullscreen);
    }

    /**
     * setTotalDuration and setCurrentPosition feed the end-of-video check in onIdle.
     */
    public static final void setTotalDuration(VodPlayerActivity activity, long duration) {
        activity.totalDuration = duration;
    }

    public static final void setCurrentPosition(VodPlayerActivity activity, long position) {
        activity.currentPosition = position;
    }

}
