/*
 * Shared base for the on-demand player screens. It inflates the VOD layout, hands the VLC view to
 * the parent player activity, and turns controller actions into play, pause and debounced relative
 * seeks. Seek steps add up in seekOffset, and a consumer on the main thread applies them one
 * second after the last press. When the player goes idle, the screen finishes if position equals
 * duration; otherwise playback restarts after five seconds. A timer started in the constructor
 * runs a progress task every second, and onDestroy cancels it along with both pending Rx timers.
 */
package com.meltaren.tv.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.gmediaplayer.core.MediaSource;
import com.meltaren.IdResources;
import com.meltaren.player.VideoPlayerActivity;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.concurrent.TimersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.cydalor.gmediaplayervlc.VLCPlayer;

public abstract class BasePlayerActivity extends VideoPlayerActivity implements VodController.ActionListener {

    /**
     * In milliseconds. Like position, it is changed only through the static access setters below,
     * and onIdle compares it with position to tell a finished video from one that stopped early.
     */
    private long duration;

    private Disposable restartDisposable;

    private long position;

    private Disposable seekDisposable;

    /**
     * Sum of the seek steps not yet applied, in milliseconds. seekBy adds to it and checks the
     * current position plus this sum against the media bounds.
     */
    private long seekOffset;

    /**
     * Set to true by the first seek step and cleared only through access$setSeeking$p; while it is
     * true, onPlaying leaves the controller on screen.
     */
    private boolean seeking;

    private HashMap viewCache;

    /**
     * Non-daemon timer owned by this activity; the constructor schedules on it and onDestroy
     * cancels it.
     */
    private final Timer progressTimer = TimersKt.timer(null, false);

    /**
     * Looks up a view once and keeps it by id. A missing id stores null, so its lookup runs again
     * on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns false, so no key is consumed here.
     */
    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void showController() {
        // Skipped if the layout has no controller.
        VodController vodController = (VodController) findCachedView(IdResources.vodController);
        if (vodController != null) {
            MiscUtilsKt.show(vodController);
        }
    }

    @Override
    public void showLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(IdResources.loader);
        if (progressBar != null) {
            MiscUtilsKt.show(progressBar);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vod_player);
        ((VodController) findCachedView(IdResources.vodController)).setActionListener(this);
        VLCPlayer vLCPlayer = (VLCPlayer) findCachedView(IdResources.videoView);
        // Throws if the layout has no videoView, because setPlayer needs a player.
        Intrinsics.checkExpressionValueIsNotNull(vLCPlayer, "videoView");
        setPlayer(vLCPlayer);
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedView(IdResources.loader);
        if (progressBar != null) {
            MiscUtilsKt.hide(progressBar);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing both Rx timers stops a pending seek or restart from reaching this activity
        // after it is destroyed.
        Disposable seekTimer = seekDisposable;
        if (seekTimer != null) {
            seekTimer.dispose();
        }
        Disposable restartTimer = restartDisposable;
        if (restartTimer != null) {
            restartTimer.dispose();
        }
        progressTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPlaying() {
        if (!seeking) {
            VodController vodController = (VodController) findCachedView(IdResources.vodController);
            if (vodController != null) {
                MiscUtilsKt.hide(vodController);
            }
        }
    }

    @Override
    public void onIdle() {
        releasePlayer();
        // A finished video leaves the screen. Any other stop, for example at position 40000 of a
        // 60000 duration, retries in five seconds.
        if (position == duration) {
            finish();
        } else {
            scheduleRestart();
        }
    }

    @Override
    public void onControlAction(int action) {
        // The previous and next codes match no branch and are ignored.
        if (action == VodController.KEYS.getPlay()) {
            playVideo();
            VodController vodController = (VodController) findCachedView(IdResources.vodController);
            if (vodController != null) {
                vodController.setState(true);
            }
        } else if (action == VodController.KEYS.getForward()) {
            // Each step is 10000 ms, ten seconds either way.
            seekBy(10000);
        } else if (action == VodController.KEYS.getRewind()) {
            seekBy(-10000);
        } else if (action == VodController.KEYS.getPause()) {
            pauseVideo();
            VodController pausedController = (VodController) findCachedView(IdResources.vodController);
            if (pausedController != null) {
                pausedController.setState(false);
            }
        }
    }

    @Override
    public void play(MediaSource mediaSource) {
        if (mediaSource != null) {
            // Autoplay is switched off for every source before the parent plays it.
            mediaSource.setAutoPlay(false);
        }
        super.play(mediaSource);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Only a start of playback updates the controller; a stop leaves its button as it was.
        if (playing) {
            VodController vodController = (VodController) findCachedView(IdResources.vodController);
            if (vodController != null) {
                vodController.setState(playing);
            }
        }
    }

    public final void showTitle(String title) {
        VodController vodController = (VodController) findCachedView(IdResources.vodController);
        if (vodController != null) {
            vodController.setVideoTitle(title);
        }
    }

    public final void seekBy(long offset) {
        // Only seek while the target stays between the start and the end of the media.
        Long currentPosition = getPosition();
        // The target is the unapplied offset plus the current position, with a null position read
        // as 0. For example, position 30000, seekOffset -10000 and a rewind step give 10000.
        long target = seekOffset + offset + (currentPosition != null ? currentPosition.longValue() : 0L);
        Long currentDuration = getDuration();
        // A null duration counts as 0, so in that case only a target of exactly 0 passes both
        // bounds.
        if (target <= (currentDuration != null ? currentDuration.longValue() : 0L)) {
            Long latestPosition = getPosition();
            if (seekOffset + offset + (latestPosition != null ? latestPosition.longValue() : 0L) >= 0L) {
                this.seeking = true;
                this.seekOffset += offset;
                Disposable disposable = seekDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // Each step cancels the previous timer, so several presses within a second
                // collapse into one seek that applies the summed offset.
                this.seekDisposable = io.reactivex.Single.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeekApplyConsumer(this), ErrorPrinter.instance);
            }
        }
    }

    private final void scheduleRestart() {
        Disposable disposable = restartDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Restarting cancels any earlier wait, so the restart runs 5 s after the last idle.
        this.restartDisposable = io.reactivex.Single.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new RestartPlaybackConsumer(this), RestartTimerErrorConsumer.INSTANCE);
    }

    /**
     * Static accessors that let the helper classes in this package read and write the private
     * fields.
     */
    public static final /* synthetic */ long access$getPosition$p(BasePlayerActivity basePlayerActivity) {
        return basePlayerActivity.position;
    }

    public static final /* synthetic */ long access$getSeekOffset$p(BasePlayerActivity basePlayerActivity) {
        return basePlayerActivity.seekOffset;
    }

    public static final /* synthetic */ long access$getDuration$p(BasePlayerActivity basePlayerActivity) {
        return basePlayerActivity.duration;
    }

    public static final /* synthetic */ void access$setPosition$p(BasePlayerActivity basePlayerActivity, long position) {
        basePlayerActivity.position = position;
    }

    public static final /* synthetic */ void access$setSeekOffset$p(BasePlayerActivity basePlayerActivity, long seekOffset) {
        basePlayerActivity.seekOffset = seekOffset;
    }

    public static final /* synthetic */ void access$setDuration$p(BasePlayerActivity basePlayerActivity, long duration) {
        basePlayerActivity.duration = duration;
    }

    public static final /* synthetic */ void access$setSeeking$p(BasePlayerActivity basePlayerActivity, boolean seeking) {
        basePlayerActivity.seeking = seeking;
    }

    public BasePlayerActivity() {
        TimerTask progressTimerTask = new ProgressTimerTask(this);
        // Starts at once and repeats every 1000 ms from construction, before onCreate has set a
        // layout.
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0L, 1000L);
    }
}
