package com.meltaren.mobile;

import app.model.Category;

import io.reactivex.functions.Consumer;

import io.realm.W;

/**
 * Discards each category result; it is used only where the result does not matter.
 */
final class EmptyResultConsumer<T> implements Consumer<W<Category>> {
    public static final EmptyResultConsumer instance = new EmptyResultConsumer();

    @Override
    public final void accept(W<Category> it) {
    }
}
