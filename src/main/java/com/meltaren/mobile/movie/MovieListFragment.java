/*
 * Shows a grid of movies for one category, filtered by a search query, and fetches again whenever
 * the query changes. The category id comes from the factory, which saves it in the arguments so
 * onCreate can restore it. loadMovies disposes the previous subscription and starts a new
 * ContentRepository search. MovieResultsConsumer pushes the results into the lazily built
 * SlimAdapter, and errors go to ListErrorLogger. The grid has 3 columns in portrait and 5
 * otherwise, set when the view is created and again on each configuration change.
 */
package com.meltaren.mobile.movie;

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

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.idik.lib.slimadapter.SlimAdapter;

public final class MovieListFragment extends Fragment implements SearchableFragment {
   /**
    * Shared factory; create(int) sets the category id and saves it in the arguments.
    */
   public static final MovieListFragment.MovieListFragmentFactory factory = new MovieListFragment.MovieListFragmentFactory((DefaultConstructorMarker)null);
   /**
    * Stays -1 until the factory sets it; onCreate restores it from the arguments the factory sets.
    */
   private int categoryId = -1;
   /**
    * Current column count, recomputed from the orientation in onViewCreated and
    * onConfigurationChanged.
    */
   private int spanCount = 3;
   /**
    * Search text passed to every load; empty until onQueryChanged or onQuerySubmitted sets it.
    */
   private String query = "";
   /**
    * Built by MovieAdapterProvider on the first getAdapter call and reused for the fragment's
    * whole life.
    */
   private final Lazy adapter = LazyKt.lazy(new MovieAdapterProvider(this));
   /**
    * The one live search; each loadMovies replaces it and onDestroy disposes it.
    */
   private Disposable subscription;
   private HashMap viewCache;

   /**
    * Static accessor that lets MovieResultsConsumer reach the private adapter.
    */
   public static final SlimAdapter getAdapterOf(MovieListFragment fragment) {
      return fragment.getAdapter();
   }

   public static final void setCategoryId(MovieListFragment fragment, int categoryId) {
      fragment.categoryId = categoryId;
   }

   private final void loadMovies() {
      // Disposing first means only the latest query's results reach the adapter; a slower earlier
      // search can't overwrite newer results.
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }

      // Searches with the current query and category, sending results to MovieResultsConsumer and
      // errors to ListErrorLogger.
      this.subscription = ContentRepository.searchMovies$default(ContentRepository.instance, this.query, this.categoryId, null, 4, null).subscribe(new MovieResultsConsumer(this), ListErrorLogger.INSTANCE);
   }

   private final SlimAdapter getAdapter() {
      return (SlimAdapter)this.adapter.getValue();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // Portrait gets 3 columns, every other orientation 5.
      this.spanCount = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(IdResources.recyclerView);
      // A new GridLayoutManager applies the new span count to the grid.
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), this.spanCount));
      super.onConfigurationChanged(newConfig);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         // Falls back to -1 when the arguments lack the key.
         this.categoryId = this.getArguments().getInt("categoryId", -1);
      }
   }

   @Override
   public void onDestroy() {
      // Disposing stops results from reaching the adapter after the fragment is destroyed.
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }

      super.onDestroy();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_movie, container, false);
   }

   @Override
   public void onQueryChanged(String query) {
      // Each keystroke-level change reloads at once, cancelling the previous search.
      this.query = query;
      this.loadMovies();
   }

   @Override
   public void onQuerySubmitted(String query) {
      // A submitted query reloads the same way a changed one does.
      this.query = query;
      this.loadMovies();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Resources resources = this.getResources();
      Configuration config = resources.getConfiguration();
      int columns;
      // Same rule as onConfigurationChanged: portrait gets 3 columns, anything else 5.
      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
         columns = 3;
      } else {
         columns = 5;
      }

      this.spanCount = columns;
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(IdResources.recyclerView);
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), this.spanCount));
      // The adapter outlives the view, so each new view gets it again.
      this.getAdapter().attachTo(new RecyclerView[]{recyclerView});
      // The first load uses the empty query, so the whole category is requested.
      this.loadMovies();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view for id, or else finds it under getView() and caches it; returns null
    * without caching while there is no root view.
    */
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after the view goes, so the next view's ids are looked up again.
      this.clearViewCache();
   }

   public static final class MovieListFragmentFactory {
      public final MovieListFragment create(int categoryId) {
         MovieListFragment fragment = new MovieListFragment();
         MovieListFragment.setCategoryId(fragment, categoryId);
         Bundle arguments = new Bundle();
         // Saved under "categoryId", the key onCreate reads back.
         arguments.putInt("categoryId", categoryId);
         fragment.setArguments(arguments);
         return fragment;
      }

      private MovieListFragmentFactory() {
      }

      /**
       * Used by the static factory field; it ignores the marker and delegates to the private
       * constructor.
       */
      public MovieListFragmentFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
