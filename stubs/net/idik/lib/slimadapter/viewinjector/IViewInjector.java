// Stand-in for SlimAdapter's IViewInjector (net.idik:slimadapter, not on Maven Central): the view
// operations a SlimInjector applies to the row it binds.
package net.idik.lib.slimadapter.viewinjector;

import android.view.View;

public interface IViewInjector<VI extends IViewInjector> {
    VI text(int id, CharSequence text);

    VI with(int id, Action action);

    VI clicked(int id, View.OnClickListener listener);

    VI longClicked(int id, View.OnLongClickListener listener);

    VI gone(int id);

    interface Action<V extends View> {
        void action(V view);
    }
}
