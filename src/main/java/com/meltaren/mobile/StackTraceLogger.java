/*
 * Shared singleton RxJava error consumer that prints the Throwable's stack trace; seekBy uses it
 * for its debounce timer.
 */
package com.meltaren.mobile;

import io.reactivex.functions.Consumer;

final class StackTraceLogger<T> implements Consumer<Throwable> {
    public static final StackTraceLogger instance = new StackTraceLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
