package com.meltaren.player;

/**
 * Logs screensaver timer errors without rethrowing.
 */
final class ScreenSaverErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ScreenSaverErrorLogger INSTANCE = new ScreenSaverErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
