package net.cydalor.gmediaplayervlc;

import f.b.d.e_2;

final class ErrorConsumer<T>
        implements e_2<Throwable>
{

    public final void accept(Throwable throwable)
    {
        // Errors are printed and not rethrown, so the stream that calls this does not crash the
        // app.
        throwable.printStackTrace();
    }

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    ErrorConsumer()
    {
    }
}
