/*
 * Singleton Rx error consumer that prints each received Throwable's stack trace to standard error.
 */
package com.meltaren.tv.player;

import io.reactivex.functions.Consumer;

final class PrintStackTraceConsumer implements Consumer<Throwable> {

    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    PrintStackTraceConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
