package com.meltaren.player;

/**
 * Swallows timeout timer errors so they never reach the activity.
 */
final class IgnoreErrorHandler<T> implements f.b.d.e_2<Throwable> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void accept(Throwable it) {
    }
}
