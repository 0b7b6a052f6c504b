/*
 * A single shared RxJava Consumer that prints each Throwable it receives to standard error.
 */
package com.meltaren;

import io.reactivex.functions.Consumer;

final class ErrorPrinter<T> implements Consumer<Throwable> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    ErrorPrinter() {
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
