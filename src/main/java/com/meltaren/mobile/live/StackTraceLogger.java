/*
 * Shared error callback for the Rx subscriptions here; it only prints each throwable's stack
 * trace.
 */
package com.meltaren.mobile.live;

import io.reactivex.functions.Consumer;

final class StackTraceLogger<T> implements Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
