/*
 * Shared RxJava error consumer that prints the stack trace of each Throwable it receives; the
 * static block creates the one instance once.
 */
package com.meltaren.tv.player;

import io.reactivex.functions.Consumer;

final class ErrorPrinter implements Consumer<Throwable> {
    public static final ErrorPrinter instance;


    @Override
    public final void accept(final Throwable error) {
        error.printStackTrace();
    }
    static {
        final ErrorPrinter errorPrinter = new ErrorPrinter();
        instance = errorPrinter;
    }
}
