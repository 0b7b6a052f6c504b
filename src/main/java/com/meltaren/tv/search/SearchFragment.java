/*
 * Leanback search screen that serves as its own result provider. onCreate places three ListRows,
 * Live Channels, Movies and Series, in one rows adapter, each wrapping a lazily built card
 * adapter. Every text change or submit runs search, which cancels the earlier subscriptions and
 * then starts three repository searches. Their consumers replace each row's items, while an empty
 * query empties the three rows instead. The shared CompositeDisposable ties pending searches to
 * the view, and onDestroyView clears it.
 */
package com.meltaren.tv.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import app.api.ContentRepository;

import java.util.HashMap;

public final class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider {
   /**
    * Each Lazy runs its factory on first access and returns the same adapter afterwards, so the
    * rows added in onCreate and the result consumers work on one instance.
    */
   private final kotlin.Lazy rowsAdapter$delegate = kotlin.LazyKt.lazy(RowsAdapterFactory.INSTANCE);
   private final kotlin.Lazy channelAdapter$delegate = kotlin.LazyKt.lazy(ChannelAdapterFactory.INSTANCE);
   private final kotlin.Lazy movieAdapter$delegate = kotlin.LazyKt.lazy(MovieAdapterFactory.INSTANCE);
   private final kotlin.Lazy seriesAdapter$delegate = kotlin.LazyKt.lazy(SeriesAdapterFactory.INSTANCE);
   private HashMap viewCache;
   /**
    * Holds only the latest search's subscriptions, because search clears it before subscribing
    * again.
    */
   private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
   /**
    * Filled by the static block, where indices 0 to 3 match the rows, channel, movie and series
    * getters.
    */
   static final kotlin.reflect.KProperty[] delegatedProperties;

   /**
    * The first call builds the adapter through RowsAdapterFactory, and every later call returns
    * that same adapter.
    */
   private final ArrayObjectAdapter getRowsAdapter() {
      kotlin.Lazy delegate = this.rowsAdapter$delegate;
      kotlin.reflect.KProperty property = delegatedProperties[0];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getChannelAdapter() {
      kotlin.Lazy delegate = this.channelAdapter$delegate;
      kotlin.reflect.KProperty property = delegatedProperties[1];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getMovieAdapter() {
      kotlin.Lazy delegate = this.movieAdapter$delegate;
      kotlin.reflect.KProperty property = delegatedProperties[2];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   private final ArrayObjectAdapter getSeriesAdapter() {
      kotlin.Lazy delegate = this.seriesAdapter$delegate;
      kotlin.reflect.KProperty property = delegatedProperties[3];
      return (ArrayObjectAdapter)delegate.getValue();
   }

   /**
    * These static accessors let the result consumers in this package reach the private adapter
    * getters.
    */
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
   public void onDestroyView() {
      // Disposes every pending search before the view goes away so results never reach a destroyed
      // view; clearing keeps the composite usable when the view comes back from the back stack.
      this.disposables.clear();
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public ObjectAdapter getResultsAdapter() {
      return this.getRowsAdapter();
   }

   @Override
   public boolean onQueryTextChange(String newQuery) {
      // Searches on every keystroke; each search cancels the earlier ones.
      this.search(newQuery);
      return true;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      // Submitting runs the same search as typing, and returning true reports the query as
      // handled.
      this.search(query);
      return true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The editor is found by leanback's own view id; if the layout lacks it, the next line
      // throws a NullPointerException.
      SearchEditText editText = (SearchEditText)view.findViewById(R.id.lb_search_text_editor);
      editText.setOnFocusChangeListener(new FocusChangeForwarder(this));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registering itself as the provider routes query changes and submits to the methods above,
      // and getResultsAdapter supplies what is displayed.
      this.setSearchResultProvider(this);
      this.setSpeechRecognitionCallback(NoOpCallback.INSTANCE);
      // The order of these adds fixes the on-screen order: channels, then movies, then series.
      this.getRowsAdapter().add(new ListRow(new HeaderItem("Live Channels"), this.getChannelAdapter()));
      this.getRowsAdapter().add(new ListRow(new HeaderItem("Movies"), this.getMovieAdapter()));
      this.getRowsAdapter().add(new ListRow(new HeaderItem("Series"), this.getSeriesAdapter()));
      TvBackgroundManager backgroundManager = TvBackgroundManager.instance;
      Context context = this.getContext();
      // Without an attached context, onCreate throws a NullPointerException before the background
      // loads.
      if (context == null) {
         kotlin.jvm.internal.Intrinsics.throwNpe();
         throw null;
      }

      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      backgroundManager.loadDrawableResource(context, R.drawable.movie_bg);
      // One handler serves every row, telling items apart by type.
      ItemClickHandler clickHandler = new ItemClickHandler(this);
      this.setOnItemViewClickedListener(clickHandler);
   }

   public final void search(String query) {
      // Clearing first disposes the previous query's searches, so a slow earlier result cannot
      // overwrite newer rows.
      this.disposables.clear();
      // Only the exact empty string clears the rows. A null query does not equal "" and is passed
      // on to the repository searches.
      if (kotlin.jvm.internal.Intrinsics.areEqual(query, "")) {
         this.getSeriesAdapter().clear();
         this.getChannelAdapter().clear();
         this.getMovieAdapter().clear();
      } else {
         io.reactivex.disposables.Disposable streamsDisposable = ContentRepository.searchLiveByName$default(ContentRepository.instance, query, 0L, false, null, 14, null)
               .subscribe(new ChannelResultsConsumer(this), ChannelErrorConsumer.INSTANCE);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(streamsDisposable, "Core.searchStreams(query\u2026{ it.printStackTrace() })");
         // Adding each subscription to the composite lets the next search or onDestroyView cancel
         // it.
         MiscUtilsKt.addTo(streamsDisposable, this.disposables);
         io.reactivex.disposables.Disposable moviesDisposable = ContentRepository.searchMovies$default(ContentRepository.instance, query, 0L, null, 6, null)
               .subscribe(new MovieResultsConsumer(this), MovieErrorConsumer.INSTANCE);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(moviesDisposable, "Core.searchMovies(query)\u2026{ it.printStackTrace() })");
         MiscUtilsKt.addTo(moviesDisposable, this.disposables);
         io.reactivex.disposables.Disposable seriesDisposable = ContentRepository.searchSeries$default(ContentRepository.instance, query, 0L, null, 6, null)
               .subscribe(new SeriesResultsConsumer(this), SeriesErrorConsumer.INSTANCE);
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(seriesDisposable, "Core.searchSeries(query)\u2026{ it.printStackTrace() })");
         MiscUtilsKt.addTo(seriesDisposable, this.disposables);
      }

   }

   public void clearViewCache() {
      // A null cache means nothing was cached, so there is nothing to clear.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Property metadata for the lazily created adapters.
   static {
      // The array order must match the indices the four adapter getters read, or a getter would
      // pair with the wrong property.
      kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[4];
      kotlin.jvm.internal.PropertyReference1Impl rowsProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchFragment.class), "rowsAdapter",
            "getRowsAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      kotlin.jvm.internal.Reflection.property1(rowsProperty);
      properties[0] = rowsProperty;
      kotlin.jvm.internal.PropertyReference1Impl channelProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchFragment.class), "channelAdapter",
            "getChannelAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      kotlin.jvm.internal.Reflection.property1(channelProperty);
      properties[1] = channelProperty;
      kotlin.jvm.internal.PropertyReference1Impl movieProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchFragment.class), "movieAdapter",
            "getMovieAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      kotlin.jvm.internal.Reflection.property1(movieProperty);
      properties[2] = movieProperty;
      kotlin.jvm.internal.PropertyReference1Impl seriesProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchFragment.class), "seriesAdapter",
            "getSeriesAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      kotlin.jvm.internal.Reflection.property1(seriesProperty);
      properties[3] = seriesProperty;
      delegatedProperties = properties;
   }
}
