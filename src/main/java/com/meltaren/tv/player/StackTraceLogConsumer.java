/*
 * Shared, stateless Rx error consumer that prints each received throwable's stack trace to
 * standard error.
 */
package com.meltaren.tv.player;

final class StackTraceLogConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceLogConsumer INSTANCE = new StackTraceLogConsumer();

    StackTraceLogConsumer() {
    }

    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
