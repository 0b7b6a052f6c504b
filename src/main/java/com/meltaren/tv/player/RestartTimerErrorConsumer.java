package com.meltaren.tv.player;

import io.reactivex.functions.Consumer;

/**
 * Error handler that drops the error, used for the restart timer so a failed timer does
 * nothing.
 */
final class RestartTimerErrorConsumer implements Consumer<Throwable> {

    /**
     * Holds no state, so one shared instance serves every place that needs this handler.
     */
    public static final RestartTimerErrorConsumer INSTANCE = new RestartTimerErrorConsumer();

    RestartTimerErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
