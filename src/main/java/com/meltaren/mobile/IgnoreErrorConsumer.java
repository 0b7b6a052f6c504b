/*
 * Shared error consumer that swallows the Throwable; scheduleHide uses it so a failed hide timer
 * produces no output.
 */
package com.meltaren.mobile;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
