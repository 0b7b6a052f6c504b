// Stand-in for SlimAdapter (net.idik:slimadapter, not on Maven Central): a RecyclerView adapter
// whose rows are inflated from a registered layout and bound by that layout's SlimInjector.
package net.idik.lib.slimadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.RowHolder> {
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector> injectors = new ArrayList<>();
    private final List<Class<?>> types = new ArrayList<>();
    private List<?> data = Collections.emptyList();

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        layouts.add(layoutRes);
        injectors.add(injector);
        types.add(dataType(injector));
        return this;
    }

    public SlimAdapter attachTo(RecyclerView... recyclerViews) {
        for (RecyclerView view : recyclerViews) {
            view.setAdapter(this);
        }
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        this.data = data != null ? data : Collections.emptyList();
        notifyDataSetChanged();
        return this;
    }

    public List<?> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) return i;
        }
        return 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RowHolder holder, int position) {
        injectors.get(holder.getItemViewType()).onInject(data.get(position), holder);
    }

    /** The item class named in the injector's SlimInjector<T>, or Object when it names none. */
    private static Class<?> dataType(SlimInjector<?> injector) {
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    /** One row: finds views by id inside it and applies the injector's operations to them. */
    public static class RowHolder extends RecyclerView.ViewHolder implements IViewInjector {
        RowHolder(View itemView) {
            super(itemView);
        }

        private View find(int id) {
            return itemView.getId() == id ? itemView : itemView.findViewById(id);
        }

        @Override
        public IViewInjector text(int id, CharSequence text) {
            ((TextView) find(id)).setText(text);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public IViewInjector with(int id, Action action) {
            action.action(find(id));
            return this;
        }

        @Override
        public IViewInjector clicked(int id, View.OnClickListener listener) {
            find(id).setOnClickListener(listener);
            return this;
        }

        @Override
        public IViewInjector longClicked(int id, View.OnLongClickListener listener) {
            find(id).setOnLongClickListener(listener);
            return this;
        }

        @Override
        public IViewInjector gone(int id) {
            find(id).setVisibility(View.GONE);
            return this;
        }
    }
}
