/*
 * Error consumer for the fifteen-second screen-saver timer; it prints the error's stack trace.
 */
package com.meltaren.player;

final class ScreenSaverErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ScreenSaverErrorLogger INSTANCE = new ScreenSaverErrorLogger();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
