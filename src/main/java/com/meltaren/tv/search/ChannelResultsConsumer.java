/*
 * Replaces every item of SearchFragment's channel adapter with the live-stream search results,
 * reaching the private adapter through its static accessor.
 */
package com.meltaren.tv.search;

import app.model.LiveStream;

import io.realm.RealmResults;

final class ChannelResultsConsumer implements io.reactivex.functions.Consumer<RealmResults<LiveStream>> {
   final SearchFragment fragment;

   @Override
   public final void accept(RealmResults<LiveStream> results) {
      SearchFragment.access$getChannelAdapter$p(this.fragment).setItems(results, null);
   }

   ChannelResultsConsumer(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
