/*
 * Shared error consumer that prints each received throwable's stack trace and does nothing else.
 */
package com.meltaren.mobile.adapter;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    ErrorLogger() {
        super();
    }
}
