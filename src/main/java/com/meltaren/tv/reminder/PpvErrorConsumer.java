/*
 * Error callback for the PPV events subscription; one shared instance prints the throwable's stack
 * trace.
 */
package com.meltaren.tv.reminder;

final class PpvErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final PpvErrorConsumer INSTANCE = new PpvErrorConsumer();

    @Override public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
