/*
 * Shared singleton consumer that accepts any value and discards it, for subscriptions that need
 * only their side effects.
 */
package com.meltaren.mobile;

import io.reactivex.functions.Consumer;

final class IgnoreResultConsumer<T> implements Consumer<Object> {
    public static final IgnoreResultConsumer instance = new IgnoreResultConsumer();

    @Override
    public final void accept(Object it) {
    }
}
