/*
 * An RxJava consumer that prints the stack trace of each error it receives; one stateless instance
 * is shared.
 */
package app.main;

import io.reactivex.functions.Consumer;

final class ErrorPrinter<T> implements Consumer<Throwable> {
    public final static ErrorPrinter instance = new ErrorPrinter();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
