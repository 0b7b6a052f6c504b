/*
 * Error consumer for TvPlaybackActivity's five-second timeout timer; it discards every error.
 */
package com.meltaren.player;

final class IgnoreErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void accept(Throwable error) {
    }
}
