package com.meltaren.tv.search;

import app.model.VodItem;

import io.realm.W;

/**
 * Pushes each series result set into the series adapter, replacing earlier items.
 */
final class SeriesResultsConsumer<T> implements f.b.d.e_2<W<VodItem>> {
   final SearchFragment fragment;

   @Override
   public final void accept(W<VodItem> results) {
      SearchFragment.access$getSeriesAdapter$p(this.fragment).a(results, null);
   }

   SeriesResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
