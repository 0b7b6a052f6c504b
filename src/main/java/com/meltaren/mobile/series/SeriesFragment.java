/*
 * Shows the series of one category as a grid of cards and reloads it whenever the search query
 * changes or is submitted. Each load calls ContentRepository.searchSeries with the current query
 * and category id, and SeriesResultsConsumer passes the results to the lazily built card adapter.
 * The grid has 3 columns in portrait and 5 otherwise, set when the view is created and again on
 * configuration changes. A new load cancels the one before it.
 */
package com.meltaren.mobile.series;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ContentRepository;

import com.meltaren.IdResources;
import com.meltaren.mobile.SearchableFragment;
import com.meltaren2.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.idik.lib.slimadapter.SlimAdapter;

import java.util.HashMap;

public final class SeriesFragment extends Fragment implements SearchableFragment {
    public static final Companion Companion = new Companion();
    private Disposable disposable;
    // Views looked up by id, kept until the view is destroyed
    private HashMap<Integer, View> viewCache;
    /**
     * Empty until the first query callback, so the first load searches with an empty query.
     */
    private String query = "";
    /**
     * Stays -1 unless set through newInstance; onCreate restores it from the arguments that
     * newInstance sets. It is passed straight to searchSeries.
     */
    private int categoryId = -1;
    private int spanCount = 3;
    private final Lazy<SlimAdapter> adapter = LazyKt.lazy(new SeriesAdapterFactory(this));

    public static final SlimAdapter adapterOf(SeriesFragment fragment) {
        return fragment.getAdapter();
    }

    private final void loadSeries() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            // Disposing first keeps results of an older query from overwriting those of the newer
            // one in the adapter.
            disposable.dispose();
        }
        this.disposable = ContentRepository.searchSeries$default(ContentRepository.instance, query, categoryId, null, 4, null)
                .subscribe(new SeriesResultsConsumer(this), SeriesErrorLogger.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the "page" key that newInstance writes; a fragment with arguments but without
            // that key gets -1.
            categoryId = getArguments().getInt("page", -1);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the load in flight so no result reaches the adapter after the view is gone, then
        // drops that view's cached children.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onQuerySubmitted(String query) {
        this.query = query;
        loadSeries();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the columns from the new orientation and gives the list a new grid layout
        // manager with that count.
        spanCount = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(IdResources.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        super.onConfigurationChanged(newConfig);
    }

    public static final void setCategoryId(SeriesFragment fragment, int categoryId) {
        fragment.categoryId = categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = getResources();
        // Any orientation other than portrait, including an undefined one, gives 5 columns.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        } else {
            spanCount = 5;
        }
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(IdResources.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // The adapter outlives the view, so each new view gets it again.
        getAdapter().attachTo(new RecyclerView[]{recyclerView});
        // Each new view starts a fresh load with the stored query.
        loadSeries();
    }

    @Override
    public void onQueryChanged(String query) {
        this.query = query;
        loadSeries();
    }

    private final SlimAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Same rule as the season page: a view found under the current root is cached; with no root
     * view it returns null, and a cached null is searched again.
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

    public static final class Companion {
        private Companion() {}

        /**
         * Stores the category id both on the instance and under the "page" argument, so a fragment
         * rebuilt by the system still has it after onCreate.
         */
        public final SeriesFragment newInstance(int categoryId) {
            SeriesFragment fragment = new SeriesFragment();
            SeriesFragment.setCategoryId(fragment, categoryId);
            Bundle arguments = new Bundle();
            arguments.putInt("page", categoryId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
