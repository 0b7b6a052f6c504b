/*
 * Hands each batch of Realm search results to the movie list's adapter through updateData,
 * reaching the private adapter via MovieListFragment.getAdapterOf.
 */
package com.meltaren.mobile.movie;

import app.model.LiveStream;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

final class MovieResultsConsumer implements Consumer<RealmResults<LiveStream>> {
   final MovieListFragment fragment;

   @Override
   public final void accept(RealmResults<LiveStream> results) {
      MovieListFragment.getAdapterOf(this.fragment).updateData(results);
   }

   MovieResultsConsumer(MovieListFragment fragment) {
      this.fragment = fragment;
   }
}
