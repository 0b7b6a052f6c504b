package app.main;

import f.b.d.e_2;

/**
 * Shared handler that only prints the stack trace of each error it receives.
 */
final class ErrorPrinter<T> implements e_2<Throwable> {
    public final static ErrorPrinter instance = new ErrorPrinter();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
