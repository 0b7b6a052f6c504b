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
 * Live TV player with channel zapping, a typed "goto" number, a channel grid and a parental PIN
 * overlay.
 */
public final class LivePlayerActivity extends TvPlaybackActivity {

    /**
     * Kotlin property metadata for the lazy adapters: index 0 is channelsAdapter and index 1 is
     * catAdapter.
     */
    static final KProperty[] delegates;
    private final Lazy channelsAdapter$delegate = LazyKt.lazy(ViewHolderFactory.INSTANCE);
    private final Lazy catAdapter$delegate = LazyKt.lazy(new CategoryAdapterFactory(this));
    private HashMap _$_findViewCache;
    private LiveStream currentChannel;
    private int gotoNumber;
    private Disposable refreshTimer;
    private Disposable programTimer;
    private Disposable channelTimer;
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

    private final void initViews() {
        this.getChannelsAdapter().setOnItemClick(new ChannelSelectAction(this));
        final RecyclerView recyclerView = (RecyclerView)this.findCachedView(IdResources.recyclerView);
        recyclerView.setAdapter(this.getChannelsAdapter());
        ((RecyclerView)this.findCachedView(IdResources.recyclerView)).setHasFixedSize(true);
        final RecyclerView recyclerView2 = (RecyclerView)this.findCachedView(IdResources.recyclerView);
        // Five rows scrolling horizontally (orientation 0).
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 5, 0, false));
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView((RecyclerView)this.findCachedView(IdResources.recyclerView));
        final RecyclerView recyclerView3 = (RecyclerView)this.findCachedView(IdResources.recyclerCategories);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Loads categories last, after the adapters and layout managers are attached.
        this.scheduleTimeout();
    }

    private final void scheduleRefresh() {
        // Cancels any earlier refresh timer before starting a new one (startPlayback cancels the retry).
        // Rapid up/down presses therefore start playback only once, 500 ms after the last press.
        final Disposable refreshTimer = this.refreshTimer;
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        this.refreshTimer = io.reactivex.Single.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ElapsedTimeConsumer(this), NoOpErrorConsumer2.INSTANCE);
    }

    /**
     * Fills the info panel for the current channel and clears the program fields first, so a
     * channel with no EPG data shows blanks instead of the previous channel's program.
     */
    public final void updateMediaInfo() {
        final String format;
        final String format2;
        final LiveStream liveStream = this.getCurrentStream();
        if (liveStream != null) {
            MediaInfoView mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                mediaInfoView.setChannelIcon(liveStream.getStreamIcon());
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
                mediaInfoView.setChannelName(liveStream.getNum() + " - " + liveStream.getName());
            }
            mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
            if (mediaInfoView != null) {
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
            final ContentRepository instance = ContentRepository.instance;
            final LiveStream liveStream2 = this.getCurrentStream();
            final String s = null;
            String name;
            if (liveStream2 != null) {
                name = liveStream2.getName();
            }
            else {
                name = null;
            }
            final LiveStream liveStream3 = this.getCurrentStream();
            String epgChannelId;
            if (liveStream3 != null) {
                epgChannelId = liveStream3.getEpgChannelId();
            }
            else {
                epgChannelId = null;
            }
            // The active event is shown as the current program.
            final EpgProgram activeEvent = instance.findActiveEvent(name, epgChannelId);
            final ContentRepository instance2 = ContentRepository.instance;
            final LiveStream liveStream4 = this.getCurrentStream();
            String name2;
            if (liveStream4 != null) {
                name2 = liveStream4.getName();
            }
            else {
                name2 = null;
            }
            final LiveStream liveStream5 = this.getCurrentStream();
            String epgChannelId2;
            if (liveStream5 != null) {
                epgChannelId2 = liveStream5.getEpgChannelId();
            }
            else {
                epgChannelId2 = s;
            }
            // The result of findCurrentEvent is shown as the next program title.
            final EpgProgram currentEvent = instance2.findCurrentEvent(name2, epgChannelId2);
            if (activeEvent != null) {
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    final String s2 = "%s - %s";
                    final int index = 2;
                    final Object[] array = new Object[index];
                    // The start time is formatted as 12-hour clock with AM/PM.
                    array[0] = CacheHelpersKt.formatTime(activeEvent.getStartTimestamp(), "hh:mm a");
                    array[1] = activeEvent.getTitle();
                    format = String.format(s2, Arrays.copyOf(array, index));
                    mediaInfoView.setCurrentProgramTitle(format);
                }
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    mediaInfoView.setCurrentProgramProgress(activeEvent.getProgressPercent());
                }
            }
            if (currentEvent != null) {
                mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
                if (mediaInfoView != null) {
                    final String s3 = "%s - %s";
                    final int index2 = 2;
                    final Object[] array2 = new Object[index2];
                    array2[0] = CacheHelpersKt.formatTime(currentEvent.getStartTimestamp(), "hh:mm a");
                    array2[1] = currentEvent.getTitle();
                    format2 = String.format(s3, Arrays.copyOf(array2, index2));
                    mediaInfoView.setNextProgramTitle(format2);
                }
            }
        }
    }

    /**
     * Builds a channel number of up to 4 digits. Each digit restarts a 1.5 s timer, and when the
     * timer fires the number is used.
     */
    private final void appendGotoDigit(final int n) {
        // -1 marks a key with no digit and is ignored.
        if (n == -1) {
            return;
        }
        final Disposable gotoTimer = this.gotoTimer;
        if (gotoTimer != null) {
            gotoTimer.dispose();
        }
        // The number only grows when it is positive and shorter than 4 digits. A 0 or a fifth
        // digit starts a new number: typing 1,2,3,4,5 gives 1234, then 5.
        if (this.gotoNumber > 0 && String.valueOf(this.gotoNumber).length() < 4) {
            this.gotoNumber = Integer.parseInt(String.valueOf(this.gotoNumber) + n);
        }
        else {
            this.gotoNumber = n;
        }
        final TextView textView = (TextView)this.findCachedView(IdResources.txtGoto);
        // Zero-padded to 4 places, so 12 shows as "Goto : 0012".
        final String s = "Goto : %04d";
        final int index = 1;
        final Object[] array = { this.gotoNumber };
        final String format = String.format(s, Arrays.copyOf(array, index));
        textView.setText(format);
        final TextView textView2 = (TextView)this.findCachedView(IdResources.txtGoto);
        MiscUtilsKt.show(textView2);
        this.gotoTimer = io.reactivex.Single.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new GotoTextResetConsumer(this), PrintStackTraceConsumer.INSTANCE);
    }

    /**
     * Switches to the channel with that number, honoring the parental lock; an unknown number
     * shows a toast instead.
     */
    private final void playChannel(final int n) {
        final LiveStream liveStream = ContentRepository.instance.findLiveStreamByNum(n);
        if (liveStream != null) {
            this.scheduleScreenSaver(liveStream);
            this.startPlayback(this.getPrefs().hasParentalPin());
            this.updateMediaInfo();
        }
        else {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "Channel not found", 1).show();
        }
    }

    public final void scheduleTimeout() {
        final Disposable channelTimer = this.channelTimer;
        if (channelTimer != null) {
            channelTimer.dispose();
        }
        // Disposes any earlier category subscription so only one delivers results.
        this.channelTimer = ContentRepository.observeLiveCategories$default(ContentRepository.instance, false, false, false, false, 0, 31, null).subscribe(new ChannelListConsumer(this), StackTraceErrorConsumer.INSTANCE);
    }

    public final void loadPrograms(final int n) {
        final Disposable programTimer = this.programTimer;
        if (programTimer != null) {
            programTimer.dispose();
        }
        // Disposes any earlier stream query so results from a previous category cannot overwrite
        // the newer ones.
        this.programTimer = ContentRepository.observeStreamsByCategory$default(ContentRepository.instance, n, false, null, 6, null).subscribe(new ChannelListUpdateConsumer(this), StackTraceLogConsumer.INSTANCE);
    }

    /**
     * Lazily created view cache keyed by id. A null from findViewById is also stored, but a null
     * entry still reads as a miss and is looked up again.
     */
    public View findCachedView(final int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View value;
        if ((value = (View)this._$_findViewCache.get(n)) == null) {
            value = this.findViewById(n);
            this._$_findViewCache.put(n, value);
        }
        return value;
    }

    static {
        delegates = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LivePlayerActivity.class), "channelsAdapter", "getChannelsAdapter()Lcom/meltaren/tv/player/ChannelAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LivePlayerActivity.class), "catAdapter", "getCatAdapter()Lnet/idik/lib/slimadapter/SlimAdapter;"))};
    }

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

    public static final void access$playChannel(final LivePlayerActivity activity, final int n) {
        activity.playChannel(n);
    }

    public static final void access$setGotoNumber$p(final LivePlayerActivity activity, final int n) {
        activity.gotoNumber = n;
    }

    @Override
    public LiveStream getCurrentStream() {
        return this.currentChannel;
    }

    /**
     * Player interaction is allowed only when both the PIN overlay and the channel grid exist and
     * are hidden.
     */
    @Override
    public boolean isInteractionAllowed() {
        final FrameLayout frameLayout = (FrameLayout)this.findCachedView(IdResources.passwordView);
        if (frameLayout != null && !MiscUtilsKt.isVisible(frameLayout)) {
            final FrameLayout frameLayout2 = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (frameLayout2 != null && !MiscUtilsKt.isVisible(frameLayout2)) {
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

    public void scheduleScreenSaver(final LiveStream currentChannel) {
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
    public void hideControls() {
        final MediaInfoView mediaInfoView = (MediaInfoView)this.findCachedView(IdResources.mediaInfo);
        if (mediaInfoView != null) {
            MiscUtilsKt.show(mediaInfoView);
        }
    }

    @Override
    public void showControls() {
        final ProgressBar progressBar = (ProgressBar)this.findCachedView(IdResources.loader);
        if (progressBar != null) {
            MiscUtilsKt.hide(progressBar);
        }
    }

    /**
     * Remote key handling. Back closes the channel grid first, and while the grid is open every
     * other key goes to it.
     */
    @Override
    public boolean handleKey(final int n, final KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK.
        if (n == 4) {
            final FrameLayout frameLayout = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (frameLayout != null && MiscUtilsKt.isVisible(frameLayout)) {
                final FrameLayout frameLayout2 = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
                if (frameLayout2 != null) {
                    MiscUtilsKt.hide(frameLayout2);
                }
                return true;
            }
        }
        final FrameLayout frameLayout3 = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
        if (frameLayout3 != null && MiscUtilsKt.isVisible(frameLayout3)) {
            return false;
        }
        // 19 is DPAD_UP and moves to the next channel; past the end it wraps to the first.
        if (n == 19) {
            final ContentRepository instance = ContentRepository.instance;
            final LiveStream liveStream = this.getCurrentStream();
            // With no current channel, the number 0 is used as the starting point.
            this.scheduleScreenSaver(ContentRepository.findLiveStreamAfter$default(instance, liveStream != null ? liveStream.getNum() : 0, 0L, 2, null));
            if (this.getCurrentStream() == null) {
                this.scheduleScreenSaver(ContentRepository.instance.findFirstLiveStream());
            }
            this.scheduleRefresh();
            this.updateMediaInfo();
            return true;
        }
        // 20 is DPAD_DOWN and moves to the previous channel, wrapping to the last.
        if (n == 20) {
            final ContentRepository instance = ContentRepository.instance;
            final LiveStream liveStream = this.getCurrentStream();
            this.scheduleScreenSaver(ContentRepository.findLiveStreamBefore$default(instance, liveStream != null ? liveStream.getNum() : 0, 0L, 2, null));
            if (this.getCurrentStream() == null) {
                this.scheduleScreenSaver(ContentRepository.instance.findLastLiveStream());
            }
            this.scheduleRefresh();
            this.updateMediaInfo();
            return true;
        }
        if (n != 23 && n != 66) {
            final FrameLayout frameLayout4 = (FrameLayout)this.findCachedView(IdResources.passwordView);
            // While the PIN overlay is visible, every key except back is swallowed.
            if (frameLayout4 != null && MiscUtilsKt.isVisible(frameLayout4) && n != 4) {
                return true;
            }
            if (MiscUtilsKt.isSupportedKey(n)) {
                final FrameLayout frameLayout5 = (FrameLayout)this.findCachedView(IdResources.passwordView);
                if (frameLayout5 != null && !MiscUtilsKt.isVisible(frameLayout5)) {
                    // Digit keys feed the goto number only when the PIN overlay is hidden.
                    this.appendGotoDigit(MiscUtilsKt.toKeyIndex(n));
                    return true;
                }
            }
            return false;
        }
        // Select or enter: asks for the PIN when the lock overlay is up, otherwise opens the
        // channel grid.
        final FrameLayout frameLayout6 = (FrameLayout)this.findCachedView(IdResources.passwordView);
        if (frameLayout6 != null && MiscUtilsKt.isVisible(frameLayout6)) {
            PasswordDialogFragment.Companion.newInstance(new PasswordCheckFunction(this)).show(this.getSupportFragmentManager(), null);
        }
        else {
            final FrameLayout frameLayout7 = (FrameLayout)this.findCachedView(IdResources.channelsContainer);
            if (frameLayout7 != null) {
                MiscUtilsKt.show(frameLayout7);
            }
            // Scrolls after 300 ms so the grid is laid out once it is shown.
            final int position = this.getChannelsAdapter().indexOfStream(this.getCurrentStream());
            ((RecyclerView)this.findCachedView(IdResources.recyclerView)).postDelayed(new ScrollToPositionTask(this, position), 300L);
        }
        return true;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_player);
        final VLCPlayer vlcPlayer = (VLCPlayer)this.findCachedView(IdResources.videoView);
        this.setPlayer(vlcPlayer);
        final Intent intent = this.getIntent();
        int intExtra;
        if (intent != null) {
            // A missing "stream" extra gives -1, which is passed to the lookup as is.
            intExtra = intent.getIntExtra("stream", -1);
        }
        else {
            intExtra = -1;
        }
        this.scheduleScreenSaver(ContentRepository.instance.findStreamById(intExtra));
        this.startPlayback(this.getPrefs().hasParentalPin());
        this.updateMediaInfo();
        // The views are set up after playback starts, so the channel list loads in parallel with
        // it.
        this.initViews();
    }

    /**
     * Disposes every pending timer and subscription so none of them runs against the destroyed
     * activity's views.
     */
    @Override
    protected void onDestroy() {
        final Disposable refreshTimer = this.refreshTimer;
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        final Disposable programTimer = this.programTimer;
        if (programTimer != null) {
            programTimer.dispose();
        }
        final Disposable channelTimer = this.channelTimer;
        if (channelTimer != null) {
            channelTimer.dispose();
        }
        final Disposable gotoTimer = this.gotoTimer;
        if (gotoTimer != null) {
            gotoTimer.dispose();
        }
        super.onDestroy();
    }

}
