/*
 * Shared singleton RxJava error consumer that prints the received Throwable's stack trace and does
 * nothing else.
 */
package com.meltaren.mobile;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
