package com.meltaren.mobile.series;

import io.reactivex.functions.Consumer;

/**
 * The error is only printed. The grid keeps its previous contents.
 */
final class MovieErrorLogger implements Consumer<Throwable> {
    public static final MovieErrorLogger INSTANCE = new MovieErrorLogger();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
