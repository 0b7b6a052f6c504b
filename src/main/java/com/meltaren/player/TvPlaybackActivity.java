/*
 * Base class for live-stream screens. startPlayback either builds a live MediaSource from the
 * current stream, user info and server info and hands it to play, or shows a resume prompt
 * instead. The lifecycle hooks build on the parent's: onPause pauses, then stops and releases the
 * player; onResume resumes the player, then restarts playback. When playback completes, onIdle
 * arms a five-second timer that replays the stored source.
 */
package com.meltaren.player;

import app.model.LiveStream;
import app.model.ServerInfo;
import app.model.UserInfo;
import com.gmediaplayer.core.MediaSource;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren.utils.PreferencesManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TvPlaybackActivity extends VideoPlayerActivity {
    /**
     * Holds at most one pending five-second timeout; a new schedule, startPlayback and onDestroy
     * each dispose the previous one first.
     */
    private Disposable timerSubscription;
    /**
     * Kotlin lazy values: the user, server and preferences are fetched on first use and then
     * cached for the activity's lifetime.
     */
    private final Lazy userLazy = LazyKt.lazy(UserInfoProvider.INSTANCE);
    private final Lazy serverLazy = LazyKt.lazy(ServerInfoProvider.INSTANCE);
    private final Lazy prefsLazy = LazyKt.lazy(new PreferencesProvider(this));
    /**
     * Reset to 0 whenever playback starts; onPlayingChanged(false) leaves it unchanged.
     */
    private long pausedElapsed;

    public abstract LiveStream getCurrentStream();

    public abstract void showResume();

    public abstract void prepareMedia();

    public final PreferencesManager getPrefs() {
        return (PreferencesManager) this.prefsLazy.getValue();
    }

    public final ServerInfo getServer() {
        return (ServerInfo) this.serverLazy.getValue();
    }

    public final UserInfo getUserInfo() {
        return (UserInfo) this.userLazy.getValue();
    }

    private final void scheduleTimeout() {
        Disposable disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Example: playback completes and onIdle runs; five seconds later, TimerTickAction calls
        // play(null) on the main thread and restarts the stored source.
        this.timerSubscription = Single.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerTickAction(this), IgnoreErrorHandler.INSTANCE);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        if (playing) {
            this.pausedElapsed = 0;
        }
    }

    public final void startPlayback(boolean shouldPrompt) {
        Disposable disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        LiveStream current = getCurrentStream();
        // The prompt branch needs all three: a stream exists, its category id is 17, and
        // shouldPrompt is true, which ResumeAction sets from hasParentalPin.
        if (current != null && current.getCategoryId() == 17 && shouldPrompt) {
            MiscUtilsKt.tryCatch$default(new StopAction(this), null, null, 6, null);
            hideLoading();
            showResume();
            return;
        }
        prepareMedia();
        // Stays null when there is no current stream; the source is still built and passed to play
        // with a null URL.
        String streamUrl = null;
        LiveStream stream = getCurrentStream();
        if (stream != null) {
            streamUrl = stream.channelUrl(getUserInfo(), getServer());
        }
        MediaSource mediaSource = new MediaSource();
        mediaSource.setHardwareDecoding(true);
        mediaSource.setLive(true);
        mediaSource.setAutoPlay(true);
        mediaSource.setNetworkCaching(1500L);
        mediaSource.setUrl(streamUrl);
        play(mediaSource);
    }

    @Override
    protected void onDestroy() {
        Disposable disposable = this.timerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiscUtilsKt.tryCatch$default(new PauseReleaseAction(this), null, null, 6, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiscUtilsKt.tryCatch$default(new ResumeAction(this), null, null, 6, null);
    }

    @Override
    public void onIdle() {
        scheduleTimeout();
    }
}
