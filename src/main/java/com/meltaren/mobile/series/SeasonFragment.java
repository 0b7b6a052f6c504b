/*
 * Shows a series' seasons in a spinner and the chosen season's episodes in a list. When the view
 * is created it requests the series info on an I/O thread with the cached user's credentials;
 * SeasonsLoadedConsumer stores the response and fills the spinner, and SeasonSelectedListener then
 * filters the stored episodes by season number into the episode adapter. Play taps on an episode
 * reach the onEpisodeSelected callback, which SeasonFragmentProvider sets from the activity. The
 * static accessors let those helper classes read and write the private state.
 */
package com.meltaren.mobile.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SeriesInfo;
import app.api.XCodesApiFactory;
import app.model.Episode;
import app.model.Season;
import app.model.UserInfo;

import com.meltaren.IdResources;
import com.meltaren.utils.AppConfig;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.idik.lib.slimadapter.SlimAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SeasonFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Holds the season request's subscription so onDestroy can dispose it and no result is handled
     * after the fragment is gone.
     */
    private Disposable disposable;
    /**
     * Last series info delivered by the request; null until it arrives, and read by the season
     * selection listener to pick episodes.
     */
    private SeriesInfo seasonsResponse;
    /**
     * Receives an episode when a play button is tapped and the first episode once seasons load; it
     * may stay null, and both callers check for that.
     */
    private Function1<? super Episode, Unit> onEpisodeSelected;
    // Views looked up by id, kept until the view is destroyed
    private HashMap<Integer, View> viewCache;
    /**
     * Stays -1 unless set through newInstance or setSeriesId; onCreate restores it from the
     * arguments that newInstance sets. loadSeasons sends it to getSeriesInfo as it is.
     */
    private int seriesId = -1;
    /**
     * First read when loadSeasons builds the API client, so the cached user info is fetched at
     * that first call and kept.
     */
    private final Lazy<UserInfo> user = LazyKt.lazy(SeasonUserInfoProvider.INSTANCE);
    private final Lazy<SeasonAdapter> seasonAdapter = LazyKt.lazy(new SeasonAdapterFactory(this));
    private final Lazy<SlimAdapter> episodeAdapter = LazyKt.lazy(new EpisodeAdapterFactory(this));

    public static final SlimAdapter episodeAdapterOf(SeasonFragment fragment) {
        return fragment.getEpisodeAdapter();
    }

    public static final SeriesInfo seasonsResponseOf(SeasonFragment fragment) {
        return fragment.seasonsResponse;
    }

    public static final SeasonAdapter seasonAdapterOf(SeasonFragment fragment) {
        return fragment.getSeasonAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the same "seasonId" key that newInstance writes; when the key is missing the
            // series id becomes -1.
            seriesId = getArguments().getInt("seasonId", -1);
        }
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public final Function1<Episode, Unit> getOnEpisodeSelected() {
        // The field accepts Episode or a supertype as input, so handing it out as a Function1 of
        // Episode only narrows what callers may pass.
        return (Function1<Episode, Unit>) onEpisodeSelected;
    }

    public final void loadSeasons() {
        // Builds an API client from the configured base URL and the cached user's name and
        // password, asks for the series info of seriesId, runs the request on an I/O thread and
        // delivers the result or error on the main thread. The new subscription replaces the
        // stored one.
        disposable = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(),
                getUser().getUsername(), getUser().getPassword(), false, 8, null)
                .getSeriesInfo(seriesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SeasonsLoadedConsumer(this), SeasonErrorLogger.INSTANCE);
    }

    public static final void setSeasonsResponse(SeasonFragment fragment, SeriesInfo seasonsResponse) {
        fragment.seasonsResponse = seasonsResponse;
    }

    /**
     * Used by newInstance before arguments exist; onCreate replaces the value whenever the
     * fragment has arguments, with -1 if they lack the key.
     */
    public static final void setSeriesId(SeasonFragment fragment, int seriesId) {
        fragment.seriesId = seriesId;
    }

    /**
     * A callback set after the seasons have loaded misses the first-episode call, but play taps
     * still read it at click time.
     */
    public final void setOnEpisodeSelected(Function1<? super Episode, Unit> listener) {
        this.onEpisodeSelected = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seasons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(IdResources.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppCompatSpinner spnSeasons = (AppCompatSpinner) findCachedViewById(IdResources.spnSeasons);
        // Reading the season adapter here is what creates it.
        spnSeasons.setAdapter(getSeasonAdapter());
        Spinner spinner = (AppCompatSpinner) findCachedViewById(IdResources.spnSeasons);
        spinner.setOnItemSelectedListener(new SeasonSelectedListener(this));
        // Each new view starts a new request, and its subscription replaces the stored one.
        loadSeasons();
    }

    private final SlimAdapter getEpisodeAdapter() {
        return episodeAdapter.getValue();
    }

    private final SeasonAdapter getSeasonAdapter() {
        return seasonAdapter.getValue();
    }

    private final UserInfo getUser() {
        return user.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views once the view is destroyed makes a later view's lookups search
        // its own tree.
        clearViewCache();
    }

    /**
     * Returns a cached view, or finds it under the fragment's root and caches it; with no root
     * view it returns null and caches nothing. A lookup that finds nothing stores null, which
     * counts as a miss, so it is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Spinner adapter over the loaded seasons; it starts with an empty list, so the spinner shows
     * no rows before the response.
     */
    public final class SeasonAdapter extends BaseAdapter {
        private List<Season> seasons = new ArrayList<>();

        public final void setSeasons(List<Season> seasons) {
            // The given list is kept as is, not copied, and the spinner is told to redraw.
            this.seasons = seasons;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return seasons.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new season row from the parent's context; the dropdown row
            // hides the icon, while the closed spinner's row from getView shows it. For a season
            // with 10 episodes the count text reads "10 Episodes".
            View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                    .inflate(R.layout.season_item, parent, false);
            if (view != null) {
                TextView title = view.findViewById(R.id.txtTitle);
                TextView episodes = view.findViewById(R.id.txtEpisodes);
                ImageView imgEpisode = view.findViewById(R.id.imgIcon);
                Season season = getItem(position);
                title.setText(season != null ? season.getName() : null);
                StringBuilder builder = new StringBuilder();
                episodes.setText(builder.append(season != null ? Integer.valueOf(season.getEpisodeCount()) : null)
                        .append(" Episodes").toString());
                MiscUtilsKt.hide(imgEpisode);
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                    .inflate(R.layout.season_item, parent, false);
            if (view != null) {
                TextView title = view.findViewById(R.id.txtTitle);
                TextView episodes = view.findViewById(R.id.txtEpisodes);
                ImageView imgEpisode = view.findViewById(R.id.imgIcon);
                Season season = getItem(position);
                title.setText(season != null ? season.getName() : null);
                StringBuilder builder = new StringBuilder();
                episodes.setText(builder.append(season != null ? Integer.valueOf(season.getEpisodeCount()) : null)
                        .append(" Episodes").toString());
                MiscUtilsKt.show(imgEpisode);
            }
            return view;
        }

        @Override
        public Season getItem(int position) {
            return seasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return -1L;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The argument is stored as the series id used by getSeriesInfo. It is also kept in the
         * arguments bundle, so a fragment that the system recreates keeps it.
         */
        public final SeasonFragment newInstance(int seriesId) {
            SeasonFragment fragment = new SeasonFragment();
            // Set directly so the id is present before onCreate reads the arguments.
            SeasonFragment.setSeriesId(fragment, seriesId);
            Bundle arguments = new Bundle();
            arguments.putInt("seasonId", seriesId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
