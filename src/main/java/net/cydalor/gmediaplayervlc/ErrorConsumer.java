/*
 * RxJava error handler that prints each throwable's stack trace; it holds no state, so the single
 * shared INSTANCE serves every caller.
 */
package net.cydalor.gmediaplayervlc;

import io.reactivex.functions.Consumer;

final class ErrorConsumer
        implements Consumer<Throwable>
{

    public final void accept(Throwable throwable)
    {
        throwable.printStackTrace();
    }

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer()
    {
    }
}
