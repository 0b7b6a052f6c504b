package com.meltaren.tv.player;

import io.reactivex.functions.Consumer;

/**
 * Error handler that drops the error, used for the hide-controls timer so a failed timer does
 * nothing.
 */
final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
