/*
 * Error handler for the whole speed test stream: each failure, such as a socket error passed on by
 * SpeedTestListener, is only printed as a stack trace.
 */
package com.meltaren.tv.main.speedtest;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
