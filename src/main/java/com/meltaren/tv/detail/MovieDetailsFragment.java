/*
 * Leanback rows fragment that shows one movie. onCreate reads the movie id from the arguments,
 * looks the stream up in ContentRepository, puts it in a single-item adapter presented by the
 * click holder, wraps that in a ListRow inside the row adapter, loads the stream icon as
 * background and registers a PlayMovieClickListener on the holder. Companion.newInstance is the
 * way to create it, since the id must travel in the arguments to survive recreation.
 */
package com.meltaren.tv.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import app.api.ContentRepository;
import app.model.LiveStream;

import com.meltaren.tv.TvBackgroundManager;

import java.util.HashMap;

import kotlin.KotlinNullPointerException;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MovieDetailsFragment extends RowsSupportFragment {
    public static final Companion Companion;
    /**
     * Cleared in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Stays -1 until newInstance sets it; kept in the arguments, so a recreated fragment gets it
     * back in onCreate.
     */
    private int movieId;
    /**
     * Built lazily by MovieRowFactory; holds the ListRow objects shown by this fragment.
     */
    private final Lazy rowAdapter;
    /**
     * Created with the fragment and shared by the detail adapter, which presents through it, and
     * by the click listener set in onCreate.
     */
    private final MovieDetailsPresenter clickHolder;
    /**
     * Built lazily by MovieDetailAdapterFactory on first use in onCreate.
     */
    private final Lazy movieDetailAdapter;

    public final MovieDetailsPresenter getClickHolder() {
        return this.clickHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id keeps its current value, -1 unless setMovieId changed it.
        if (getArguments() != null) {
            this.movieId = getArguments().getInt("movieId", -1);
        }
        // The lookup result may be null; the icon lookup below guards for that.
        LiveStream stream = ContentRepository.instance.findStreamById(this.movieId);
        ArrayObjectAdapter adapter = this.getMovieDetailAdapter();
        adapter.add(stream);
        ListRow row = new ListRow(adapter);
        adapter = this.getRowAdapter();
        adapter.add(row);
        Context context = getContext();
        if (context == null) {
            // A fragment not attached to a context cannot load its background, so onCreate fails
            // here.
            throw new KotlinNullPointerException();
        }
        TvBackgroundManager.instance.loadBackgroundUrl(context, stream != null ? stream.getStreamIcon() : null);
        // The adapter is installed only after its row is added.
        this.setAdapter(this.getRowAdapter());
        // Registered last; the click holder's delegating listener looks it up when a click
        // arrives.
        this.clickHolder.setClickListener(new PlayMovieClickListener(this));
    }

    private final ArrayObjectAdapter getMovieDetailAdapter() {
        Lazy lazy = this.movieDetailAdapter;
        return (ArrayObjectAdapter) lazy.getValue();
    }

    private final ArrayObjectAdapter getRowAdapter() {
        Lazy lazy = this.rowAdapter;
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
     * Static accessor so PlayMovieClickListener can read the private id.
     */
    public static final int getMovieId(MovieDetailsFragment fragment) {
        return fragment.movieId;
    }

    /**
     * Static setter used by Companion.newInstance.
     */
    public static final void setMovieId(MovieDetailsFragment fragment, int movieId) {
        fragment.movieId = movieId;
    }

    static {
        Companion = new Companion();
    }

    public MovieDetailsFragment() {
        this.movieId = -1;
        // Lazy wrappers only; the adapters are built on first access in onCreate.
        this.rowAdapter = LazyKt.lazy(MovieRowFactory.INSTANCE);
        this.clickHolder = new MovieDetailsPresenter();
        this.movieDetailAdapter = LazyKt.lazy(new MovieDetailAdapterFactory(this));
    }

    public static final class Companion {
        /**
         * For newInstance(42) the field and the movieId argument both become 42, and onCreate
         * reads 42 back from the arguments.
         */
        public final MovieDetailsFragment newInstance(int streamId) {
            MovieDetailsFragment fragment = new MovieDetailsFragment();
            MovieDetailsFragment.setMovieId(fragment, streamId);
            Bundle arguments = new Bundle();
            arguments.putInt("movieId", streamId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }
    }
}
