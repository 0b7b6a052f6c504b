/*
 * Shared no-op consumer for Realm category results: accept discards its argument, so a
 * subscription using it only drains emissions.
 */
package com.meltaren.mobile;

import app.model.Category;

import io.reactivex.functions.Consumer;

import io.realm.RealmResults;

final class EmptyResultConsumer<T> implements Consumer<RealmResults<Category>> {
    public static final EmptyResultConsumer instance = new EmptyResultConsumer();

    @Override
    public final void accept(RealmResults<Category> it) {
    }
}
