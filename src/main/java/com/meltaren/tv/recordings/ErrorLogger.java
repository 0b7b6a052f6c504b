/*
 * Error callback for the recordings load that prints the throwable's stack trace through one
 * shared instance.
 */
package com.meltaren.tv.recordings;

final class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
