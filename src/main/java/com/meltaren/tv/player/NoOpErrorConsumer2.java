package com.meltaren.tv.player;

/**
 * Error sink that drops every throwable without logging it.
 */
final class NoOpErrorConsumer2<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final NoOpErrorConsumer2 INSTANCE = new NoOpErrorConsumer2();

    NoOpErrorConsumer2() {
    }

    public final void accept(Throwable throwable) {
    }
}
