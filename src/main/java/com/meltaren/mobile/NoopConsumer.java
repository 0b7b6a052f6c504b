/*
 * Shared singleton consumer that ignores every value it receives.
 */
package com.meltaren.mobile;

import io.reactivex.functions.Consumer;

final class NoopConsumer<T> implements Consumer<Object> {
    public static final NoopConsumer instance = new NoopConsumer();

    @Override
    public final void accept(Object value) {
    }
}
