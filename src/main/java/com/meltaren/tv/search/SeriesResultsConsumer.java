/*
 * Replaces every item of SearchFragment's series adapter with the VodItem search results, which
 * ItemClickHandler later opens as series details.
 */
package com.meltaren.tv.search;

import app.model.VodItem;

import io.realm.RealmResults;

final class SeriesResultsConsumer implements io.reactivex.functions.Consumer<RealmResults<VodItem>> {
   final SearchFragment fragment;

   @Override
   public final void accept(RealmResults<VodItem> results) {
      SearchFragment.access$getSeriesAdapter$p(this.fragment).setItems(results, null);
   }

   SeriesResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
