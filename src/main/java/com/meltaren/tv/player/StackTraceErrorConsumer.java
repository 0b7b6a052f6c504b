/*
 * Shared, stateless Rx error consumer that only prints each throwable's stack trace to standard
 * error.
 */
package com.meltaren.tv.player;

final class StackTraceErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceErrorConsumer INSTANCE = new StackTraceErrorConsumer();

    StackTraceErrorConsumer() {
    }

    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
