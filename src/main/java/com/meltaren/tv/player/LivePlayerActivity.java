/*
 * Live TV playback screen: it takes a stream from the launching intent, starts playback through
 * the TvPlaybackActivity base, and fills a media info panel with the channel and its EPG entries.
 * Remote keys go through handleKey: up and down step between channels with a 500 ms debounced
 * playback restart, digit keys build a goto number, and centre or enter opens either the PIN
 * dialog or the channel grid. The category list and the channel grid are fed by ContentRepository
 * subscriptions, each held as a Disposable that is replaced on reload and disposed in onDestroy.
 * Views are looked up once and then kept in viewCache.
 */
package com.meltaren.tv.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ContentRepository;
import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;
import com.meltaren.IdResources;
import com.meltaren.player.TvPlaybackActivity;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.idik.lib.slimadapter.SlimAdapter;
import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * Holds the current channel and the goto number being typed as state shared by key handling, the
 * timers and the media info panel.
 */
public final class LivePlayerActivity extends TvPlaybackActivity {

    /**
     * Kotlin property references for the two lazy adapters, set in the static block; index 0 is
     * channelsAdapter and index 1 is catAdapter.
     */
    static final KProperty[] delegates;
    /**
     * Built on the first getChannelsAdapter call, so initViews and handleKey work with the same
     * adapter instance.
     */
    private final Lazy channelsAdapter$delegate = LazyKt.lazy(ChannelAdapterFactory.INSTANCE);
    /**
     * The factory is given this activity; like the channel adapter, the category adapter is built
     * on the first getCatAdapter call.
     */
    private final Lazy catAdapter$delegate = LazyKt.lazy(new CategoryAdapterFactory(this));
    /**
     * Maps a view id to the View that findViewById returned; created on the first findCachedView
     * call.
     */
    private HashMap viewCache;
    private LiveStream currentChannel;
    /**
     * Channel number being typed with digit keys; appendGotoDigit starts a new number whenever
     * this is not positive.
     */
    private int gotoNumber;
    /**
     * The timers and subscriptions are each disposed before they are replaced and again in
     * onDestroy, so at most one of each is live.
     */
    private Disposable refreshTimer;
    private Disposable channelSubscription;
    private Disposable categorySubscription;
    private Disposable gotoTimer;

    private final ChannelAdapter getChannelsAdapter() {
        final Lazy channelsAdapter$delegate = this.channelsAdapter$delegate;
        final KProperty property = LivePlayerActivity.delegates[0];
        return (ChannelAdapter)channelsAdapter$delegate.getValue();
    }

    private final SlimAdapter getCatAdapter() {
        final Lazy catAdapter$delegate = this.catAdapter$delegate;
        final KProperty property = LivePlayerActivity.delegates[1];
        return (SlimAdapter)catAdapter$delegate.getValue();
    }

    /**
     * Wires the channel grid (click action, adapter, fixed size, five-row horizontal grid with
     * snapping) and the horizontal category list, then asks for categories. It runs once at the
     * end of onCreate, after playback has already started.
     */
    private final void initViews() {
        this.getChannelsAdapter().setOnItemClick(new ChannelSelectAction(this));
        final RecyclerView recyclerView = (RecyclerView)this.findCachedView(IdResources.recyclerView);
        recyclerView.setAdapter(this.getChannelsAdapter());
        ((RecyclerView)this.findCachedView(IdResources.recyclerView)).setHasFixedSize(true);
        final RecyclerView channelGrid = (RecyclerView)this.findCachedView(IdResources.recyclerView);
        // Five rows scrolling horizontally.
        channelGrid.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper makes a scroll settle with an item snapped into place instead of
        // stopping part-way.
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView((RecyclerView)this.findCachedView(IdResources.recyclerView));
        final RecyclerView categoryList = (RecyclerView)this.findCachedView(IdResources.recyclerCategories);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Only categories are requested here; no channel list is requested in this method.
        this.loadCategories();
    }

    private final void scheduleRefresh() {
        // Cancels any earlier refresh timer before starting a new one (startPlayback cancels the retry).
        // Rapid up/down presses therefore start playback only once, 500 ms after the last press.
        final Disposable refreshTimer = this.refreshTimer;
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        // When the timer fires on the main thread, DelayedPlaybackConsumer is called with this
        // activity; errors go to RefreshTimerErrorConsumer.
        this.refreshTimer = io.reactivex.Single.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DelayedPlaybackConsumer(this), RefreshTimerErrorConsumer.INSTANCE);
    }

    /**
     * Refreshes the media info panel for the current stream: icon and "num - name" first, then
     * progress and both program titles are reset before the EPG lookup. A channel without EPG data
     * therefore shows blanks rather than the previous channel's program. Nothing happens when no
     * stream is set.
     */
    public final void updateMediaInfo() {
        final String currentTitle;
        final String nextTitle;
        final LiveStream liveStream = this.getCurrentStream();
        if (liveStream != null) {
            MediaInfoView mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                mediaInfoView.setChannelIcon(liveStream.getStreamIcon());
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                // Example: stream number 12 with name News shows "12 - News".
                mediaInfoView.setChannelName(liveStream.getNum() + " - " + liveStream.getName());
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                // Resetting here matters because the blocks below only write when an EPG entry is
                // found.
                mediaInfoView.setCurrentProgramProgress(0);
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                mediaInfoView.setCurrentProgramTitle("");
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                mediaInfoView.setNextProgramTitle("");
            }
            final ContentRepository repository = ContentRepository.instance;
            String name;
            if (liveStream != null) {
                name = liveStream.getName();
            }
            else {
                name = null;
            }
            String epgChannelId;
            if (liveStream != null) {
                epgChannelId = liveStream.getEpgChannelId();
            }
            else {
                epgChannelId = null;
            }
            // Both lookups use the channel name and the EPG channel id; either result can be null,
            // and each is handled on its own.
            final EpgProgram activeEvent = repository.findActiveEvent(name, epgChannelId);
            String nextName;
            if (liveStream != null) {
                nextName = liveStream.getName();
            }
            else {
                nextName = null;
            }
            String nextEpgChannelId;
            if (liveStream != null) {
                nextEpgChannelId = liveStream.getEpgChannelId();
            }
            else {
                nextEpgChannelId = null;
            }
            // The result of findNextEvent is shown as the next program title.
            final EpgProgram nextEvent = repository.findNextEvent(nextName, nextEpgChannelId);
            // Title and progress are set only for a found active program; otherwise the empty
            // title and 0 progress set above remain.
            if (activeEvent != null) {
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    final String titleFormat = "%s - %s";
                    final int argCount = 2;
                    final Object[] args = new Object[argCount];
                    // The pattern hh:mm a is a 12-hour clock with an AM/PM marker; with "%s - %s",
                    // a start time "09:30 PM" and the title News give "09:30 PM - News".
                    args[0] = CacheHelpersKt.formatTime(activeEvent.getStartTimestamp(), "hh:mm a");
                    args[1] = activeEvent.getTitle();
                    currentTitle = String.format(titleFormat, Arrays.copyOf(args, argCount));
                    mediaInfoView.setCurrentProgramTitle(currentTitle);
                }
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    // Progress comes straight from the program's own percent value.
                    mediaInfoView.setCurrentProgramProgress(activeEvent.getProgressPercent());
                }
            }
            // The next program only sets a title; the progress bar always shows the active
            // program.
            if (nextEvent != null) {
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    final String titleFormat = "%s - %s";
                    final int argCount = 2;
                    final Object[] args = new Object[argCount];
                    args[0] = CacheHelpersKt.formatTime(nextEvent.getStartTimestamp(), "hh:mm a");
                    args[1] = nextEvent.getTitle();
                    nextTitle = String.format(titleFormat, Arrays.copyOf(args, argCount));
                    mediaInfoView.setNextProgramTitle(nextTitle);
                }
            }
        }
    }

    /**
     * Adds one remote digit to the goto number, shows it, and restarts a 1.5 s timer whose
     * consumer gets this activity. A digit is appended only while the number is positive and has
     * fewer than four digits; otherwise the digit starts a new number.
     */
    private final void appendGotoDigit(final int digit) {
        // -1 is the value treated as no digit; such a key changes nothing and leaves any running
        // timer alone.
        if (digit == -1) {
            return;
        }
        final Disposable gotoTimer = this.gotoTimer;
        if (gotoTimer != null) {
            gotoTimer.dispose();
        }
        // Examples: 12 then 3 gives 123; 1234 then 5 starts over at 5; 0 then 7 gives 7, because 0
        // is not positive.
        if (this.gotoNumber > 0 && String.valueOf(this.gotoNumber).length() < 4) {
            this.gotoNumber = Integer.parseInt(String.valueOf(this.gotoNumber) + digit);
        }
        else {
            this.gotoNumber = digit;
        }
        final TextView textView = (TextView)this.findCachedView(IdResources.txtGoto);
        // %04d pads to four digits, so 7 shows as "Goto : 0007" and 123 as "Goto : 0123".
        final String gotoFormat = "Goto : %04d";
        final int argCount = 1;
        final Object[] args = { this.gotoNumber };
        final String gotoText = String.format(gotoFormat, Arrays.copyOf(args, argCount));
        textView.setText(gotoText);
        MiscUtilsKt.show(textView);
        // The earlier timer was disposed above, so the 1.5 s always count from the last digit
        // pressed.
        this.gotoTimer = io.reactivex.Single.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new GotoTextResetConsumer(this), PrintStackTraceConsumer.INSTANCE);
    }

    /**
     * Plays the stream with the given channel number, telling startPlayback whether a parental PIN
     * is set. An unknown number only shows a long toast and leaves the current channel playing.
     */
    private final void playChannel(final int number) {
        final LiveStream liveStream = ContentRepository.instance.findLiveStreamByNum(number);
        if (liveStream != null) {
            this.setCurrentStream(liveStream);
            this.startPlayback(this.getPrefs().hasParentalPin());
            this.updateMediaInfo();
        }
        else {
            Toast.makeText(this, "Channel not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resubscribes to live categories; the previous subscription is disposed first, so only one
     * feed updates the category list.
     */
    public final void loadCategories() {
        final Disposable categorySubscription = this.categorySubscription;
        if (categorySubscription != null) {
            categorySubscription.dispose();
        }
        // Results go to CategoryListConsumer with this activity; errors go to
        // StackTraceErrorConsumer.
        this.categorySubscription = ContentRepository.observeLiveCategories$default(ContentRepository.instance, false, false, false, false, 0, 31, null).subscribe(new CategoryListConsumer(this), StackTraceErrorConsumer.INSTANCE);
    }

    /**
     * Replaces the channel subscription with one for the given category, so after a category
     * switch the old category's updates stop.
     */
    public final void loadChannels(final int categoryId) {
        final Disposable channelSubscription = this.channelSubscription;
        if (channelSubscription != null) {
            channelSubscription.dispose();
        }
        // Results go to ChannelListUpdateConsumer with this activity; errors go to
        // StackTraceLogConsumer.
        this.channelSubscription = ContentRepository.observeStreamsByCategory$default(ContentRepository.instance, categoryId, false, null, 6, null).subscribe(new ChannelListUpdateConsumer(this), StackTraceLogConsumer.INSTANCE);
    }

    /**
     * Returns the view for an id and calls findViewById only when the cache holds nothing for it.
     * A null result is stored, but because get then returns null, that id is looked up again on
     * the next call.
     */
    public View findCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View value;
        if ((value = (View)this.viewCache.get(id)) == null) {
            value = this.findViewById(id);
            this.viewCache.put(id, value);
        }
        return value;
    }

    static {
        // The order must match the indexes read in the two adapter getters: 0 is channelsAdapter
        // and 1 is catAdapter.
        delegates = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LivePlayerActivity.class), "channelsAdapter", "getChannelsAdapter()Lcom/meltaren/tv/player/ChannelAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LivePlayerActivity.class), "catAdapter", "getCatAdapter()Lnet/idik/lib/slimadapter/SlimAdapter;"))};
    }

    /**
     * Static accessors let other classes reach this activity's private adapters, gotoNumber,
     * scheduleRefresh and playChannel.
     */
    public static final SlimAdapter access$getCatAdapter$p(final LivePlayerActivity activity) {
        return activity.getCatAdapter();
    }

    public static final ChannelAdapter access$getChannelsAdapter$p(final LivePlayerActivity activity) {
        return activity.getChannelsAdapter();
    }

    public static final int access$getGotoNumber$p(final LivePlayerActivity activity) {
        return activity.gotoNumber;
    }

    public static final void access$scheduleRefresh(final LivePlayerActivity activity) {
        activity.scheduleRefresh();
    }

    public static final void access$playChannel(final LivePlayerActivity activity, final int number) {
        activity.playChannel(number);
    }

    public static final void access$setGotoNumber$p(final LivePlayerActivity activity, final int gotoNumber) {
        activity.gotoNumber = gotoNumber;
    }

    @Override
    public LiveStream getCurrentStream() {
        return this.currentChannel;
    }

    /**
     * True only when both the password overlay and the channel container exist and are hidden; a
     * missing view counts as not allowed.
     */
    @Override
    public boolean isInteractionAllowed() {
        final FrameLayout passwordView = (FrameLayout)this.findCachedView(IdResources.passwordView);
        if (passwordView != null && !MiscUtilsKt.isVisible(passwordView)) {
            final FrameLayout channelsView = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (channelsView != null && !MiscUtilsKt.isVisible(channelsView)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showResume() {
        if (this.getPrefs().hasParentalPin()) {
            final FrameLayout frameLayout = (FrameLayout)this.findCachedView(IdResources.passwordView);
            if (frameLayout != null) {
                MiscUtilsKt.show(frameLayout);
            }
        }
    }

    @Override
    public void prepareMedia() {
        final FrameLayout frameLayout = (FrameLayout)this.findCachedView(IdResources.passwordView);
        if (frameLayout != null) {
            MiscUtilsKt.hide(frameLayout);
        }
    }

    public void setCurrentStream(final LiveStream currentChannel) {
        this.currentChannel = currentChannel;
    }

    @Override
    public void showLoading() {
        final ProgressBar progressBar = (ProgressBar)this.findCachedView(IdResources.loader);
        if (progressBar != null) {
            MiscUtilsKt.show(progressBar);
        }
    }

    @Override
    public void onPlaying() {
        final MediaInfoView mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
        if (mediaInfoView != null) {
            MiscUtilsKt.hide(mediaInfoView);
        }
    }

    @Override
    public void showController() {
        final MediaInfoView mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
        if (mediaInfoView != null) {
            MiscUtilsKt.show(mediaInfoView);
        }
    }

    @Override
    public void hideLoading() {
        final ProgressBar progressBar = (ProgressBar)this.findCachedView(IdResources.loader);
        if (progressBar != null) {
            MiscUtilsKt.hide(progressBar);
        }
    }

    /**
     * Handles keys in priority order: BACK closes an open channel grid; any other key while the
     * grid is open returns false; up and down switch channel; while the PIN overlay shows, other
     * keys except BACK are swallowed; supported keys feed the goto number; centre or enter opens
     * the PIN dialog or the grid. Returns true when the key is consumed.
     */
    @Override
    public boolean handleKey(final int keyCode, final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final FrameLayout channelsView = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (channelsView != null && MiscUtilsKt.isVisible(channelsView)) {
                final FrameLayout shownChannelsView = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
                if (shownChannelsView != null) {
                    MiscUtilsKt.hide(shownChannelsView);
                }
                return true;
            }
        }
        final FrameLayout channelsView = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
        if (channelsView != null && MiscUtilsKt.isVisible(channelsView)) {
            // Returning false while the grid is open leaves the key to the grid's own views.
            return false;
        }
        // DPAD_UP moves to the next channel; past the end it wraps to the first.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            final ContentRepository instance = ContentRepository.instance;
            final LiveStream liveStream = this.getCurrentStream();
            // With no current stream, the search starts from number 0.
            this.setCurrentStream(ContentRepository.findLiveStreamAfter$default(instance, liveStream != null ? liveStream.getNum() : 0, 0L, 2, null));
            if (this.getCurrentStream() == null) {
                this.setCurrentStream(ContentRepository.instance.findFirstLiveStream());
            }
            // Playback restarts only through the debounced timer, while the panel updates at once,
            // so quick browsing shows each channel's info without restarting the stream on every
            // press.
            this.scheduleRefresh();
            this.updateMediaInfo();
            return true;
        }
        // DPAD_DOWN moves to the previous channel, wrapping to the last.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            final ContentRepository instance = ContentRepository.instance;
            final LiveStream liveStream = this.getCurrentStream();
            this.setCurrentStream(ContentRepository.findLiveStreamBefore$default(instance, liveStream != null ? liveStream.getNum() : 0, 0L, 2, null));
            if (this.getCurrentStream() == null) {
                this.setCurrentStream(ContentRepository.instance.findLastLiveStream());
            }
            this.scheduleRefresh();
            this.updateMediaInfo();
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            final FrameLayout passwordView = (FrameLayout)this.findCachedView(IdResources.passwordView);
            // While the PIN overlay is up, every key except BACK is consumed and ignored.
            if (passwordView != null && MiscUtilsKt.isVisible(passwordView) && keyCode != KeyEvent.KEYCODE_BACK) {
                return true;
            }
            // A supported key is passed as a digit index only when the overlay view exists and is
            // hidden; an index of -1 is dropped by appendGotoDigit.
            if (MiscUtilsKt.isSupportedKey(keyCode)) {
                final FrameLayout passwordOverlay = (FrameLayout)this.findCachedView(IdResources.passwordView);
                if (passwordOverlay != null && !MiscUtilsKt.isVisible(passwordOverlay)) {
                    this.appendGotoDigit(MiscUtilsKt.toKeyIndex(keyCode));
                    return true;
                }
            }
            // Returning false lets the base class or the system process the key.
            return false;
        }
        final FrameLayout lockOverlay = (FrameLayout)this.findCachedView(IdResources.passwordView);
        if (lockOverlay != null && MiscUtilsKt.isVisible(lockOverlay)) {
            // Centre or enter over the lock overlay opens the PIN dialog; its check function gets
            // this activity.
            PasswordDialogFragment.Companion.newInstance(new PasswordCheckFunction(this)).show(this.getSupportFragmentManager(), null);
        }
        else {
            final FrameLayout hiddenChannelsView = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (hiddenChannelsView != null) {
                MiscUtilsKt.show(hiddenChannelsView);
            }
            // The scroll to the current channel's adapter position is posted 300 ms later, after
            // the container has been shown.
            final int position = this.getChannelsAdapter().indexOfStream(this.getCurrentStream());
            ((RecyclerView)this.findCachedView(IdResources.recyclerView)).postDelayed(new ScrollToPositionTask(this, position), 300L);
        }
        return true;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_player);
        // The VLC view becomes the base class's player before any playback call below.
        final VLCPlayer vlcPlayer = (VLCPlayer)this.findCachedView(IdResources.videoView);
        this.setPlayer(vlcPlayer);
        final Intent intent = this.getIntent();
        int intExtra;
        if (intent != null) {
            // -1 is used when the extra is absent or there is no intent; what it matches is up to
            // findStreamById.
            intExtra = intent.getIntExtra("stream", -1);
        }
        else {
            intExtra = -1;
        }
        // The stream is set and playing before initViews wires the lists, so playback does not
        // wait for categories to load.
        this.setCurrentStream(ContentRepository.instance.findStreamById(intExtra));
        this.startPlayback(this.getPrefs().hasParentalPin());
        this.updateMediaInfo();
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        final Disposable refreshTimer = this.refreshTimer;
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        final Disposable channelSubscription = this.channelSubscription;
        if (channelSubscription != null) {
            channelSubscription.dispose();
        }
        final Disposable categorySubscription = this.categorySubscription;
        if (categorySubscription != null) {
            categorySubscription.dispose();
        }
        final Disposable gotoTimer = this.gotoTimer;
        if (gotoTimer != null) {
            gotoTimer.dispose();
        }
        super.onDestroy();
    }

}
