package com.meltaren.mobile.live;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.api.ContentRepository;
import app.model.LiveStream;

import com.meltaren.IdResources;
import com.meltaren.mobile.BasePlayerActivity;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.cydalor.gmediaplayervlc.VLCPlayer;

/**
 * A view for watching the content
 */
public final class MobileLiveActivity extends BasePlayerActivity {

    /**
     * Representation of currently playing channel.
     * Allow null.
     */
    private LiveStream channel;

    /**
     * Current category being opened. Start with -1
     */
    private long categoryId = -1;

    /**
     * Passed to the related fragment as its stream selection callback.
     */
    private Function1<? super Integer, Unit> onStreamSelected =
            new ChannelSelectionHandler(this);

    /**
     * Represents the fragment when it is being used to show the information
     * about the currently playing TV channel.
     */
    private final Lazy infoFragment = LazyKt.lazy(new InfoFragmentProvider(this));

    /**
     * Represents the fragment which contains the related channels.
     */
    private final Lazy relatedFragment = LazyKt.lazy(new RelatedFragmentProvider(this));

    /**
     * Represents the fragment which shows the program guide.
     */
    private final Lazy epgFragment = LazyKt.lazy(new EpgFragmentProvider(this));

    /**
     * Shows the loader only when the layout contains it, since findCachedView returns null for an
     * absent id.
     */
    @Override
    public void showLoading() {
        final ProgressBar loader = (ProgressBar) findCachedView(IdResources.loader);
        if (loader != null) {
            MiscUtilsKt.show(loader);
        }
    }

    /**
     * Find the current channel and update the UI
     */
    private final void initialize() {
        // get the category id by argument
        final Intent intent = getIntent();
        // categoryId stays -1 when the activity was started without an intent or without a
        // "category" extra.
        categoryId = intent != null ? intent.getLongExtra("category", -1) : -1;
        getRelatedFragment().setOnStreamSelected(onStreamSelected);
        // The "stream" extra is looked up as the stream id; -1 is passed when it is absent.
        final int streamId = (getIntent() != null) ? getIntent().getIntExtra("stream", -1) : -1;
        // Sets the current channel, which getCurrentStream() returns, so it must run before the title is built
        // below.
        setCurrentStream(ContentRepository.instance.findStreamById(streamId));
        // update the title
        final TextView title = (TextView) this.findCachedView(IdResources.txtVideoTitle);
        if (title != null) {
            // With no current channel both parts are null, so the title reads "null-null";
            // otherwise it is, for example, "12-News".
            title.setText(String.format
                    ("%s-%s", getCurrentStream() != null ? Integer.valueOf(getCurrentStream().getNum()) : null, getCurrentStream()
                            != null ? getCurrentStream().getName() : null));
        }
    }

    /**
     * Initialize the view pager and setup the pager adapter.
     */
    private final void setupPager() {
        // The pager is optional in the layout; without it no adapter is attached and the fragments
        // are never shown in it.
        final ViewPager pager = (ViewPager) this.findCachedView(IdResources.viewPager);

        if (pager != null) {
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            final ChannelPagerAdapter adapter = new ChannelPagerAdapter(fragmentManager);
            // Page order is info, related, then EPG; page indexes depend on this order.
            adapter.setFragments(CollectionsKt.listOf(new Fragment[]{getInfoFragment(), getRelatedFragment(),
                    getEpgFragment()}));
            pager.setAdapter(adapter);
        }
    }

    @Override
    public void addPlayer(ViewGroup container) {
        // Add vlc player to this hierarchy
        final VLCPlayer vlcPlayer = new VLCPlayer(this);
        // The player fills the whole container in both dimensions.
        container.addView(vlcPlayer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Registers the new player with the base activity so later playback calls reach it.
        setPlayer(vlcPlayer);
    }

    /**
     * Passes the current channel to the fragments and updates the title.
     */
    private final void refreshFragments() {
        // refresh the info fragments
        getInfoFragment().showChannel(getCurrentStream() != null ? getCurrentStream().getStreamId() : -1);
        // change the index of selected stream
        getRelatedFragment().selectStream(getCurrentStream() != null ? getCurrentStream().getStreamId() : -1);
        // update the epg
        getEpgFragment().selectStream(getCurrentStream() != null ? getCurrentStream().getStreamId() : -1);
        // update the title
        final TextView title = (TextView) this.findCachedView(IdResources.txtVideoTitle);
        if (title != null) {
            title.setText(String.format
                    ("%s-%s", getCurrentStream() != null ? Integer.valueOf(getCurrentStream().getNum()) : null, getCurrentStream()
                      != null ? getCurrentStream().getName() : null));
        }
    }

    /**
     * Adds the main layout and sets up the screen
     */
    @Override
    public void addMainView(ViewGroup container) {
        // add the main layout to activity
        container.addView(getLayoutInflater().inflate(R.layout.activity_mobile_live, container,
                false));
        // initialize must run after the layout is inflated, because it looks up views from that
        // layout; setupPager then builds pages from fragments that are already wired.
        initialize();
        setupPager();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        // No keys are consumed here; returning false leaves every key to default handling.
        return false;
    }

    @Override
    public LiveStream getCurrentStream() {
        // May return null when no stream matched the intent's stream id.
        return channel;
    }

    @Override
    public void onPlaying() {
        // Hides the controller only if it exists in the current layout.
        final ConstraintLayout controller = (ConstraintLayout) findCachedView(IdResources.liveController);
        if (controller != null) {
            MiscUtilsKt.hide(controller);
        }
    }

    @Override
    public void hideLoading() {
        // Counterpart to showLoading; a missing loader view is ignored.
        final ProgressBar loader = (ProgressBar) findCachedView(IdResources.loader);
        if (loader != null) {
            MiscUtilsKt.hide(loader);
        }
    }

    @Override
    public void showController() {
        // Counterpart to onPlaying; a missing controller view is ignored.
        final ConstraintLayout controller = (ConstraintLayout) findCachedView(IdResources.liveController);
        if (controller != null) {
            MiscUtilsKt.show(controller);
        }
    }

    /**
     * Replaces the current channel, which getCurrentStream() returns; null is accepted.
     */
    public void setCurrentStream(LiveStream channel) {
        this.channel = channel;
    }

    /**
     * Initialize the buttons operation
     */
    @Override public void addController(ViewGroup container) {
        // add the controller layout to activity
        container.addView(getLayoutInflater().inflate(R.layout.mobile_controller, container,
                false));
        findCachedView(IdResources.btnNext) // next button clicked
                .setOnClickListener(new NextChannelClickListener(this));
        findCachedView(IdResources.btnPrevious) // prev button clicked
                .setOnClickListener(new PreviousChannelClickListener(this));
        findCachedView(IdResources.imgSwitchFull) // switch button clicked
                .setOnClickListener(new FullScreenClickListener(this));
    }

    private final EpgFragment getEpgFragment() {
        return (EpgFragment) epgFragment.getValue();
    }

    /**
     * Static entry point so other classes can refresh the fragments without access to the private
     * method.
     */
    public static final void refreshFromActivity(MobileLiveActivity activity) {
        activity.refreshFragments();
    }

    private final ChannelListFragment getRelatedFragment() {
        return (ChannelListFragment) relatedFragment.getValue();
    }

    private final ChannelInfoFragment getInfoFragment() {
        return (ChannelInfoFragment) infoFragment.getValue();
    }

    /**
     * Static accessor for the category id; it is -1 when no category was passed.
     */
    public static final long getCategoryId(MobileLiveActivity activity) {
        return activity.categoryId;
    }

    private HashMap viewCache;

    @SuppressWarnings("UseSparseArrays")
    @Override
    public View findCachedView(int id) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but because null looks like a cache miss, a missing view is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
