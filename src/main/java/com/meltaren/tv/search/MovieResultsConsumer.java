package com.meltaren.tv.search;

import app.model.LiveStream;

import io.realm.W;

/**
 * Movie search results arrive as live streams and fill the movie adapter.
 */
final class MovieResultsConsumer<T> implements f.b.d.e_2<W<LiveStream>> {
   final SearchFragment fragment;

   @Override
   public final void accept(W<LiveStream> results) {
      SearchFragment.access$getMovieAdapter$p(this.fragment).a(results, null);
   }

   MovieResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
