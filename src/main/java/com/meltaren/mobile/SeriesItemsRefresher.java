/*
 * Consumer that replaces the activity's series item list with each emitted category result,
 * clearing it first so the list mirrors only the latest emission.
 */
package com.meltaren.mobile;

import app.model.Category;

import io.reactivex.functions.Consumer;

import io.realm.RealmResults;

final class SeriesItemsRefresher<T> implements Consumer<RealmResults<Category>> {
    final MainActivity activity;

    @Override
    public final void accept(RealmResults<Category> results) {
        this.activity.getSeriesItems().clear();
        this.activity.getSeriesItems().addAll(results);
    }

    SeriesItemsRefresher(MainActivity activity) {
        this.activity = activity;
    }
}
