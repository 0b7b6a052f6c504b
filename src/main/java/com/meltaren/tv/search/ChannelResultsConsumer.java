package com.meltaren.tv.search;

import app.model.LiveStream;

import io.realm.W;

/**
 * Replaces the channel row's contents with each new result set.
 */
final class ChannelResultsConsumer<T> implements f.b.d.e_2<W<LiveStream>> {
   final SearchFragment fragment;

   @Override
   public final void accept(W<LiveStream> results) {
      SearchFragment.access$getChannelAdapter$p(this.fragment).a(results, null);
   }

   ChannelResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
