package app.view;

import android.view.View;

import io.reactivex.Observable;

public final class SystemUiVisibilityObservables {

    /**
     * Rejects a null view up front so the failure happens at subscription setup, not inside a
     * listener.
     */
    public static Observable<Integer> systemUiVisibilityChanges(View view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new SystemUiVisibilityObservable(view);
    }

}
