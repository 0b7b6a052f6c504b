/*
 * Supplies one shared RxJava error consumer for the series info request, which prints each error's
 * stack trace and leaves the screen as it is.
 */
package com.meltaren.tv.detail;

import io.reactivex.functions.Consumer;

final class SeriesErrorLogger implements Consumer<Throwable> {
    public static final SeriesErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    static {
        SeriesErrorLogger logger = new SeriesErrorLogger();
        INSTANCE = logger;
    }
}
