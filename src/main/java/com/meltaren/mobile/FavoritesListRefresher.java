package com.meltaren.mobile;

import app.model.Category;

import io.reactivex.functions.Consumer;

import io.realm.W;

/**
 * Replaces the activity's series items with the latest results.
 */
final class FavoritesListRefresher<T> implements Consumer<W<Category>> {
    final MainActivity activity;

    @Override
    public final void accept(W<Category> results) {
        MainActivity.getSeriesItems(this.activity).clear();
        MainActivity.getSeriesItems(this.activity).addAll(results);
    }

    FavoritesListRefresher(MainActivity activity) {
        this.activity = activity;
    }
}
