/*
 * RxJava consumer that prints a throwable's stack trace; one shared instance is exposed.
 */
package com.meltaren.mobile.live;

final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
