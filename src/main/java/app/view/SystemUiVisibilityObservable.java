package app.view;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits each system UI visibility value reported for the view; a view holds one such listener, so
 * a second subscription replaces the first.
 */
final class SystemUiVisibilityObservable extends Observable<Integer> {
    private final View view;

    SystemUiVisibilityObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // When the main-thread check fails, the subscription ends here and no listener is
        // installed.
        if (!com.jakewharton.rxbinding2.internal.Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(this.view, observer);
        observer.onSubscribe(listener);
        view.setOnSystemUiVisibilityChangeListener(listener);
    }

    /**
     * Disposing detaches the listener from the view, which releases the observer held here.
     */
    static final class Listener extends MainThreadDisposable implements View.OnSystemUiVisibilityChangeListener {
        private final View view;
        private final Observer<? super Integer> observer;

        Listener(View view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            view.setOnSystemUiVisibilityChangeListener(null);
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Values arriving after dispose are dropped rather than forwarded.
            if (!isDisposed())
                observer.onNext(visibility);
        }
    }
}
