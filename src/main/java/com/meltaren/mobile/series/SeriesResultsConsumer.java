/*
 * Hands each search result set to the series fragment's card adapter, replacing what the grid
 * showed before.
 */
package com.meltaren.mobile.series;

import app.model.VodItem;

import io.realm.RealmResults;
import io.reactivex.functions.Consumer;

final class SeriesResultsConsumer implements Consumer<RealmResults<VodItem>> {
    final SeriesFragment fragment;

    @Override
    public final void accept(RealmResults<VodItem> results) {
        SeriesFragment.adapterOf(fragment).updateData(results);
    }

    SeriesResultsConsumer(SeriesFragment fragment) {
        this.fragment = fragment;
    }
}
