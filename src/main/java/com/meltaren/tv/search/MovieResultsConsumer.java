/*
 * Replaces every item of SearchFragment's movie adapter with the movie results, which arrive as
 * LiveStream objects, through the static accessor.
 */
package com.meltaren.tv.search;

import app.model.LiveStream;

import io.realm.RealmResults;

final class MovieResultsConsumer implements io.reactivex.functions.Consumer<RealmResults<LiveStream>> {
   final SearchFragment fragment;

   @Override
   public final void accept(RealmResults<LiveStream> results) {
      SearchFragment.access$getMovieAdapter$p(this.fragment).setItems(results, null);
   }

   MovieResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
