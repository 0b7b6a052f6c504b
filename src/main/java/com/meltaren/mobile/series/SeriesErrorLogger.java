/*
 * Shared error handler for the series search; it prints the stack trace and does nothing else.
 */
package com.meltaren.mobile.series;

import io.reactivex.functions.Consumer;

final class SeriesErrorLogger implements Consumer<Throwable> {
    public static final SeriesErrorLogger INSTANCE = new SeriesErrorLogger();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
