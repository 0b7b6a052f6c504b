package com.meltaren.mobile.series;

import app.model.VodItem;

import io.realm.RealmResults;
import io.reactivex.functions.Consumer;

/**
 * Replaces the grid's contents with the search results.
 */
final class MoviesLoadedConsumer implements Consumer<RealmResults<VodItem>> {
    final MovieFragment fragment;

    @Override
    public final void accept(RealmResults<VodItem> results) {
        // The results are handed to the adapter as they are.
        MovieFragment.adapterOf(fragment).updateData(results);
    }

    MoviesLoadedConsumer(MovieFragment fragment) {
        this.fragment = fragment;
    }
}
