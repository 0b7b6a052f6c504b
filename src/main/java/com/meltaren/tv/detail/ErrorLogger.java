/*
 * Supplies one shared RxJava error consumer that prints the stack trace of each error it receives
 * and takes no other action.
 */
package com.meltaren.tv.detail;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    static {
        ErrorLogger logger = new ErrorLogger();
        INSTANCE = logger;
    }
}
