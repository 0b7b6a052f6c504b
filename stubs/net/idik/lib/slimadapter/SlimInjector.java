// Stand-in for SlimAdapter's SlimInjector (net.idik:slimadapter, not on Maven Central): binds one
// data item into the views of its row.
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector<IViewInjector<?>> injector);
}
