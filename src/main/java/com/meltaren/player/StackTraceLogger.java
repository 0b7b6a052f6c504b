/*
 * Error consumer for the three-hour still-watching timer; it prints the error's stack trace.
 */
package com.meltaren.player;

final class StackTraceLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
