package app.view;

import android.view.View;

import f.b.a.b_2;
import f.b.m_2;
import f.b.q;

/**
 * Emits each system UI visibility value reported for the view; a view holds one such listener, so
 * a second subscription replaces the first.
 */
final class SystemUiVisibilityObservable extends m_2<Integer> {
    private final View view;

    SystemUiVisibilityObservable(View view) {
        this.view = view;
    }

    @Override
    protected void b(q<? super Integer> observer) {
        // When the main-thread check fails, the subscription ends here and no listener is
        // installed.
        if (!c.f.a.a.a_2.a(observer)) {
            return;
        }
        Listener listener = new Listener(this.view, observer);
        observer.a(listener);
        view.setOnSystemUiVisibilityChangeListener(listener);
    }

    /**
     * Disposing detaches the listener from the view, which releases the observer held here.
     */
    static final class Listener extends b_2 implements View.OnSystemUiVisibilityChangeListener {
        private final View view;
        private final q<? super Integer> observer;

        Listener(View view, q<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void a() {
            view.setOnSystemUiVisibilityChangeListener(null);
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Values arriving after dispose are dropped rather than forwarded.
            if (!b())
                observer.a(visibility);
        }
    }
}
