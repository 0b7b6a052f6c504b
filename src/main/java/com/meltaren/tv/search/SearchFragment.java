package com.meltaren.tv.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.ca;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.ka;
import androidx.leanback.widget.sa;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import app.api.ContentRepository;

import java.util.HashMap;

/**
 * Leanback search screen that runs channel, movie and series searches on every query change.
 */
public final class SearchFragment extends ca implements ca.b_2 {
   /**
    * Adapters are created lazily on first access, so the rows adapter and its rows share single
    * instances.
    */
   private final h.e_2 rowsAdapter$delegate = h.f_2.a(RowsAdapterFactory.INSTANCE);
   private final h.e_2 channelAdapter$delegate = h.f_2.a(ChannelAdapterFactory.INSTANCE);
   private final h.e_2 movieAdapter$delegate = h.f_2.a(MovieAdapterFactory.INSTANCE);
   private final h.e_2 seriesAdapter$delegate = h.f_2.a(SeriesAdapterFactory.INSTANCE);
   private HashMap _$_findViewCache;
   private f.b.b.a_2 disposables = new f.b.b.a_2();
   static final h.h.g_2[] $$delegatedProperties;

   private final ArrayObjectAdapter getRowsAdapter() {
      h.e_2 delegate = this.rowsAdapter$delegate;
      // The property index must match the order filled in the static block below.
      h.h.g_2 property = $$delegatedProperties[0];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getChannelAdapter() {
      h.e_2 delegate = this.channelAdapter$delegate;
      h.h.g_2 property = $$delegatedProperties[1];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getMovieAdapter() {
      h.e_2 delegate = this.movieAdapter$delegate;
      h.h.g_2 property = $$delegatedProperties[2];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getSeriesAdapter() {
      h.e_2 delegate = this.seriesAdapter$delegate;
      h.h.g_2 property = $$delegatedProperties[3];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   public static final ArrayObjectAdapter access$getChannelAdapter$p(SearchFragment fragment) {
      return fragment.getChannelAdapter();
   }

   public static final ArrayObjectAdapter access$getMovieAdapter$p(SearchFragment fragment) {
      return fragment.getMovieAdapter();
   }

   public static final ArrayObjectAdapter access$getSeriesAdapter$p(SearchFragment fragment) {
      return fragment.getSeriesAdapter();
   }

   @Override
   public void U() {
      // Disposes every pending search before the view goes away so results never reach a destroyed
      // view.
      this.disposables.c();
      super.U();
      this.clearViewCache();
   }

   @Override
   public sa g() {
      // Hands the outer rows adapter to the search framework as its results source.
      return this.getRowsAdapter();
   }

   @Override
   public boolean onQueryTextChange(String newQuery) {
      // Searches on every keystroke; each call adds new subscriptions without cancelling earlier
      // ones.
      this.search(newQuery);
      return true;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      this.search(query);
      return true;
   }

   @Override
   public void a(View view, Bundle savedInstanceState) {
      h.f.b.i_2.b(view, "view");
      super.a(view, savedInstanceState);
      SearchEditText editText = (SearchEditText)view.findViewById(R.id.lb_search_text_editor);
      editText.setOnFocusChangeListener(new FocusChangeForwarder(this));
   }

   @Override
   public void c(Bundle savedInstanceState) {
      super.c(savedInstanceState);
      this.a((ca.b_2)this);
      this.a(NoOpCallback.INSTANCE);
      // Only the channel row is attached here; movie and series adapters receive results but are
      // never added as rows.
      this.getRowsAdapter().a(new ka(new Z("Live Channels"), this.getChannelAdapter()));
      TvBackgroundManager backgroundManager = TvBackgroundManager.instance;
      Context context = this.p();
      // A null context at creation throws immediately rather than skipping the background.
      if (context == null) {
         h.f.b.i_2.a();
         throw null;
      }

      h.f.b.i_2.a(context, "context!!");
      backgroundManager.loadDrawableResource(context, R.drawable.movie_bg);
      ItemClickHandler clickHandler = new ItemClickHandler(this);
      this.a(clickHandler);
   }

   /**
    * Empty query clears all three adapters; any other text starts three independent searches.
    */
   public final void search(String query) {
      if (h.f.b.i_2.a((Object)query, (Object)"")) {
         this.getSeriesAdapter().h();
         this.getChannelAdapter().h();
         this.getMovieAdapter().h();
      } else {
         // Passes only the query; the remaining arguments are left to the repository's default
         // values.
         f.b.b.b_2 streamsDisposable = ContentRepository.searchStreams$default(ContentRepository.instance, query, 0L, false, null, 14, null)
               .a(new ChannelResultsConsumer(this), ChannelErrorConsumer.INSTANCE);
         h.f.b.i_2.a(streamsDisposable, "Core.searchStreams(query\u2026{ it.printStackTrace() })");
         // Kept in the composite so it is disposed when the view is destroyed.
         MiscUtilsKt.addTo(streamsDisposable, this.disposables);
         f.b.b.b_2 moviesDisposable = ContentRepository.searchMovies$default(ContentRepository.instance, query, 0L, null, 6, null)
               .a(new MovieResultsConsumer(this), MovieErrorConsumer.INSTANCE);
         h.f.b.i_2.a(moviesDisposable, "Core.searchMovies(query)\u2026{ it.printStackTrace() })");
         MiscUtilsKt.addTo(moviesDisposable, this.disposables);
         f.b.b.b_2 seriesDisposable = ContentRepository.searchSeries$default(ContentRepository.instance, query, 0L, null, 6, null)
               .a(new SeriesResultsConsumer(this), SeriesErrorConsumer.INSTANCE);
         h.f.b.i_2.a(seriesDisposable, "Core.searchSeries(query)\u2026{ it.printStackTrace() })");
         MiscUtilsKt.addTo(seriesDisposable, this.disposables);
      }

   }

   public void clearViewCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   // Property metadata for the lazily created adapters.
   static {
      h.h.g_2[] properties = new h.h.g_2[4];
      h.f.b.l_2 rowsProperty = new h.f.b.l_2(h.f.b.n.a(SearchFragment.class), "rowsAdapter",
            "getRowsAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      h.f.b.n.a(rowsProperty);
      properties[0] = rowsProperty;
      h.f.b.l_2 channelProperty = new h.f.b.l_2(h.f.b.n.a(SearchFragment.class), "channelAdapter",
            "getChannelAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      h.f.b.n.a(channelProperty);
      properties[1] = channelProperty;
      h.f.b.l_2 movieProperty = new h.f.b.l_2(h.f.b.n.a(SearchFragment.class), "movieAdapter",
            "getMovieAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      h.f.b.n.a(movieProperty);
      properties[2] = movieProperty;
      h.f.b.l_2 seriesProperty = new h.f.b.l_2(h.f.b.n.a(SearchFragment.class), "seriesAdapter",
            "getSeriesAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      h.f.b.n.a(seriesProperty);
      properties[3] = seriesProperty;
      $$delegatedProperties = properties;
   }
}
