/*
 * Leanback rows fragment that shows one series. onCreate reads the series id, registers the
 * episode click listener, shows the series entry in a first row and loads its cover as background.
 * It then requests series info through the API on the io scheduler and hands the result, on the
 * main thread, to SeriesDataConsumer, which appends one row per season. User and server info come
 * lazily from AppCache and serve both the API credentials and the episode stream URLs.
 */
package com.meltaren.tv.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import app.api.ContentRepository;
import app.api.XCodesApiFactory;
import app.model.ServerInfo;
import app.model.UserInfo;
import app.model.VodItem;

import com.meltaren.utils.AppConfig;
import com.meltaren.tv.TvBackgroundManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.KotlinNullPointerException;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SeriesDetailsFragment extends RowsSupportFragment {
    public static final Companion Companion;
    /**
     * Cleared in onDestroyView.
     */
    private HashMap viewCache;
    private int seriesId;
    /**
     * Resolved from AppCache on first use; needed for the API login and for episode stream URLs.
     */
    private final Lazy user;
    /**
     * Resolved from AppCache on first use; only episode stream URLs need it.
     */
    private final Lazy server;
    private final Lazy rowAdapter;
    /**
     * Presenter for the detail row's item, supplied to SeriesDetailAdapterFactory.
     */
    private final SeriesDetailsPresenter clickHolder;
    private final Lazy seriesDetailAdapter;
    /**
     * Season number to that season's episode adapter, in insertion order; owned here and filled by
     * SeriesDataConsumer so repeat responses reuse rows.
     */
    private Map<Integer, ArrayObjectAdapter> seasonAdapters;

    public final SeriesDetailsPresenter getClickHolder() {
        return this.clickHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the id keeps its current value, -1 unless setSeriesId changed it.
            this.seriesId = getArguments().getInt("seriesId", -1);
        }
        // The listener receives clicks from every row, but it acts only on episodes.
        this.setOnItemViewClickedListener(new SeriesItemClickListener(this));
        // The lookup result may be null; the cover lookup below guards for that.
        VodItem entry = ContentRepository.instance.findSeriesById(this.seriesId);
        Context context = getContext();
        if (context == null) {
            // A fragment not attached to a context cannot load its background, so onCreate fails
            // here.
            throw new KotlinNullPointerException();
        }
        TvBackgroundManager.instance.loadBackgroundUrl(context, entry != null ? entry.getCover() : null);
        ArrayObjectAdapter adapter = this.getSeriesDetailAdapter();
        adapter.add(entry);
        ListRow row = new ListRow(adapter);
        adapter = this.getRowAdapter();
        adapter.add(row);
        // The row adapter is installed before loading so that season rows appended later appear
        // under the detail row.
        this.setAdapter(this.getRowAdapter());
        // Runs last because the consumer it subscribes needs the row adapter and the season map
        // ready.
        this.loadSeriesDetails();
    }

    private final void loadSeriesDetails() {
        // Builds an API client from the configured base URL and the cached username and password,
        // so user info must already be cached. It requests this series on the io scheduler and
        // delivers the result on the main thread, where the consumer's adapter changes must
        // happen. Errors are only printed by SeriesErrorLogger.
        XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), this.getUser().getUsername(), this.getUser().getPassword(), false, 8, null).getSeriesInfo(this.seriesId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeriesDataConsumer(this), SeriesErrorLogger.INSTANCE);
    }

    private final ServerInfo getServer() {
        Lazy lazy = this.server;
        return (ServerInfo) lazy.getValue();
    }

    private final UserInfo getUser() {
        Lazy lazy = this.user;
        return (UserInfo) lazy.getValue();
    }

    private final ArrayObjectAdapter getRowAdapter() {
        Lazy lazy = this.rowAdapter;
        return (ArrayObjectAdapter) lazy.getValue();
    }

    private final ArrayObjectAdapter getSeriesDetailAdapter() {
        Lazy lazy = this.seriesDetailAdapter;
        return (ArrayObjectAdapter) lazy.getValue();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Drops the cached views together with the fragment's view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Static accessors for the listener and consumer classes, which cannot reach these private
     * members.
     */
    public static final ServerInfo getServerOf(SeriesDetailsFragment fragment) {
        return fragment.getServer();
    }

    public static final UserInfo getUserOf(SeriesDetailsFragment fragment) {
        return fragment.getUser();
    }

    public static final ArrayObjectAdapter getRowAdapterOf(SeriesDetailsFragment fragment) {
        return fragment.getRowAdapter();
    }

    public static final Map getSeasonAdapters(SeriesDetailsFragment fragment) {
        return fragment.seasonAdapters;
    }

    /**
     * Static setter used by Companion.newInstance.
     */
    public static final void setSeriesId(SeriesDetailsFragment fragment, int seriesId) {
        fragment.seriesId = seriesId;
    }

    static {
        Companion = new Companion();
    }

    public SeriesDetailsFragment() {
        // Stays -1 until newInstance sets it; onCreate takes it back from the arguments.
        this.seriesId = -1;
        // Lazy wrappers only; AppCache is read on first access.
        this.user = LazyKt.lazy(UserInfoProvider.INSTANCE);
        this.server = LazyKt.lazy(ServerInfoProvider.INSTANCE);
        this.rowAdapter = LazyKt.lazy(SeriesRowFactory.INSTANCE);
        this.clickHolder = new SeriesDetailsPresenter();
        this.seriesDetailAdapter = LazyKt.lazy(new SeriesDetailAdapterFactory(this));
        this.seasonAdapters = new LinkedHashMap<>();
    }

    public static final class Companion {
        /**
         * The streamId argument becomes the series id in both the field and the "seriesId"
         * argument; newInstance(7) makes onCreate request series 7.
         */
        public final SeriesDetailsFragment newInstance(int streamId) {
            SeriesDetailsFragment fragment = new SeriesDetailsFragment();
            SeriesDetailsFragment.setSeriesId(fragment, streamId);
            Bundle arguments = new Bundle();
            arguments.putInt("seriesId", streamId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }
    }
}
