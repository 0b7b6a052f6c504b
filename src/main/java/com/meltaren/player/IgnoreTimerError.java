/*
 * Error consumer for the ten-second idle timer; it discards every error without logging.
 */
package com.meltaren.player;

final class IgnoreTimerError implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreTimerError INSTANCE = new IgnoreTimerError();

    @Override
    public final void accept(Throwable error) {
    }
}
