/*
 * Shared error handler for the season request; it prints the failure's stack trace and does
 * nothing else.
 */
package com.meltaren.mobile.series;

import io.reactivex.functions.Consumer;

final class SeasonErrorLogger implements Consumer<Throwable> {
    public static final SeasonErrorLogger INSTANCE = new SeasonErrorLogger();

    @Override
    public final void accept(Throwable e) {
        e.printStackTrace();
    }
}
