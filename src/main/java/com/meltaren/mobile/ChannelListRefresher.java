package com.meltaren.mobile;

import app.model.Category;

import io.reactivex.functions.Consumer;

import io.realm.W;

/**
 * Replaces the activity's movie items with the latest results.
 */
final class ChannelListRefresher<T> implements Consumer<W<Category>> {
    final MainActivity activity;

    @Override
    public final void accept(W<Category> results) {
        // Clearing before adding keeps the list an exact copy, with no duplicates from earlier
        // emissions.
        MainActivity.getMovieItems(this.activity).clear();
        MainActivity.getMovieItems(this.activity).addAll(results);
    }

    ChannelListRefresher(MainActivity activity) {
        this.activity = activity;
    }
}
