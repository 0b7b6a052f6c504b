/*
 * Shared RxJava error consumer, reached through INSTANCE, that ignores every error passed to it,
 * so a failing subscription does nothing further.
 */
package com.meltaren.tv.player;

final class RefreshTimerErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final RefreshTimerErrorConsumer INSTANCE = new RefreshTimerErrorConsumer();

    RefreshTimerErrorConsumer() {
    }

    public final void accept(Throwable throwable) {
    }
}
