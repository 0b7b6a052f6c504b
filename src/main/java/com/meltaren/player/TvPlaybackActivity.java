package com.meltaren.player;

import app.model.LiveStream;
import app.model.ServerInfo;
import app.model.UserInfo;
import com.streaming.player.MediaSource;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren.utils.PreferencesManager;

import java.util.concurrent.TimeUnit;

/**
 * Live TV player that builds a stream URL from cached user and server info.
 */
public abstract class TvPlaybackActivity extends VideoPlayerActivity {
    /**
     * Only one timeout subscription is kept; each new one disposes the previous.
     */
    private f.b.b.b_2 timerSubscription;
    private final h.e_2 user$delegate = h.f_2.a(UserInfoProvider.INSTANCE);
    private final h.e_2 server$delegate = h.f_2.a(ServerInfoProvider.INSTANCE);
    private final h.e_2 prefs$delegate = h.f_2.a(new PlaybackControllerProvider(this));
    /**
     * Reset to zero whenever playback starts.
     */
    private long pausedElapsed;

    public abstract LiveStream isTv();

    public abstract void showResume();

    public abstract void prepareMedia();

    public final PreferencesManager getPrefs() {
        h.e_2 delegate = this.prefs$delegate;
        return (PreferencesManager) delegate.getValue();
    }

    public final ServerInfo getServer() {
        h.e_2 delegate = this.server$delegate;
        return (ServerInfo) delegate.getValue();
    }

    public final UserInfo getUser() {
        h.e_2 delegate = this.user$delegate;
        return (UserInfo) delegate.getValue();
    }

    /**
     * Restarts the five-second retry timer, cancelling any pending one so retries never stack.
     */
    private final void scheduleTimeout() {
        f.b.b.b_2 disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.c();
        }
        // Result is delivered on the main thread.
        this.timerSubscription = f.b.s.a(5L, TimeUnit.SECONDS).a(f.b.a.b.b_2.a()).a(new TimerTickAction(this), IgnoreErrorHandler.INSTANCE);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        if (playing) {
            this.pausedElapsed = 0;
        }
    }

    /**
     * When shouldPrompt is true and the stream is in category 17, playback is held behind a resume
     * prompt instead of starting.
     */
    public final void startPlayback(boolean shouldPrompt) {
        // Cancel any pending retry so it cannot restart playback behind the prompt.
        f.b.b.b_2 disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.c();
        }
        LiveStream current = isTv();
        if (current != null && current.getCategoryId() == 17 && shouldPrompt) {
            // Errors from stopping are swallowed; the prompt is still shown.
            MiscUtilsKt.tryCatch$default(new StopAction(this), null, null, 6, null);
            showControls();
            showResume();
            return;
        }
        prepareMedia();
        // Stays null when there is no current stream; start then uses an empty URL source.
        String streamUrl = null;
        LiveStream stream = isTv();
        if (stream != null) {
            streamUrl = LiveStream.buildStreamUrl$default(stream, getUser(), getServer(), null, 4, null);
        }
        // Live source with autoplay and 1500 ms network caching.
        MediaSource mediaSource = new MediaSource();
        mediaSource.setHardwareDecoding(true);
        mediaSource.setLive(true);
        mediaSource.setAutoPlay(true);
        mediaSource.setNetworkCaching(1500L);
        mediaSource.setUrl(streamUrl);
        start(mediaSource);
    }

    @Override
    protected void onDestroy() {
        // Dispose the timer before teardown so a late tick cannot restart a destroyed activity.
        f.b.b.b_2 disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.c();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after the base pause, which has already paused the player.
        MiscUtilsKt.tryCatch$default(new PauseReleaseAction(this), null, null, 6, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the base resume so timers are reset before playback restarts.
        MiscUtilsKt.tryCatch$default(new ResumeAction(this), null, null, 6, null);
    }

    @Override
    public void onIdle() {
        scheduleTimeout();
    }
}
