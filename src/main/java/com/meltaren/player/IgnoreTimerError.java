package com.meltaren.player;

/**
 * Swallows idle timer errors.
 */
final class IgnoreTimerError<T> implements f.b.d.e_2<Throwable> {
    public static final IgnoreTimerError INSTANCE = new IgnoreTimerError();

    @Override
    public final void accept(Throwable it) {
    }
}
