package com.meltaren.tv.player;

/**
 * Error sink that only prints the stack trace.
 */
final class StackTraceErrorConsumer<T> implements f.b.d.e_2<Throwable> {
    public static final StackTraceErrorConsumer INSTANCE = new StackTraceErrorConsumer();

    StackTraceErrorConsumer() {
    }

    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
