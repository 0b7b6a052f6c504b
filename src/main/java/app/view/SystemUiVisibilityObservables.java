package app.view;

import android.view.View;

import f.b.m_2;

public final class SystemUiVisibilityObservables {

    /**
     * Rejects a null view up front so the failure happens at subscription setup, not inside a
     * listener.
     */
    public static m_2<Integer> systemUiVisibilityChanges(View view) {
        c.f.a.a.a_2.a(view, "view == null");
        return new SystemUiVisibilityObservable(view);
    }

}
