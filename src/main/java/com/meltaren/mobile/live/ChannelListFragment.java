package com.meltaren.mobile.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ContentRepository;

import com.meltaren.IdResources;
import com.meltaren2.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.idik.lib.slimadapter.SlimAdapter;

/**
 * Lists the streams for categoryId. It then scrolls to the stream whose id equals selectedStreamId,
 * so that field holds a stream id, not a row index. Both values are plain fields set by
 * FACTORY.create, which also keeps them in the arguments for a fragment the system recreates.
 */
public final class ChannelListFragment extends Fragment {
    private Disposable refreshDisposable;

    /**
     * Does nothing unless the view is live. Any earlier subscription is disposed first, so only
     * one stream feeds the adapter.
     */
    private void loadChannels() {
        if (!active) {
            return;
        }

        if (this.refreshDisposable != null) {
            Disposable disposable = this.refreshDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        // only the category id is passed; the other parameters keep their defaults
        refreshDisposable = ContentRepository.observeStreamsByCategory$default(ContentRepository.instance, categoryId, false, null, 6, null)
                .subscribe(new ChannelListConsumer(this), StackTraceLogger.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a late loadChannels call cannot subscribe after teardown.
        active = false;
        Disposable disposable = refreshDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
        clearViewCache();
    }


    /**
     * The field is updated even when there is no view. The scroll runs 500 ms later on the view's
     * queue, using the data list read now. If the view is gone, nothing is posted.
     */
    public final void selectStream(int streamId) {
        selectedStreamId = streamId;
        SlimAdapter adapter = getAdapter();
        List data = adapter.getData();
        RecyclerView recyclerView = (RecyclerView) findViewCached(IdResources.recyclerView);
        if (recyclerView != null) {
            recyclerView.postDelayed( new  ScrollToCurrentRunnable(data, this), 500);
        }
    }

    /**
     * Null until setOnStreamSelected is called.
     */
    public final Function1<Integer, Unit> getOnStreamSelected() {
        return (Function1<Integer, Unit>) onStreamSelected;
    }

    /**
     * create() writes the fields directly and puts the same values in the fragment's arguments.
     */
    public static final class Factory {
        public final ChannelListFragment create(int selectedStreamId, long categoryId) {
            ChannelListFragment fragment = new ChannelListFragment();
            ChannelListFragment.setSelectedStreamId(fragment, selectedStreamId);
            ChannelListFragment.setCategoryId(fragment, categoryId);
            Bundle arguments = new Bundle();
            arguments.putInt("selectedPosition", selectedStreamId);
            arguments.putLong("channelId", categoryId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        FACTORY = new Factory((DefaultConstructorMarker) null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates comes back through the no-arg constructor with the
        // defaults; it takes the factory's values back from its arguments.
        if (categoryId == -1L && getArguments() != null) {
            selectedStreamId = getArguments().getInt("selectedPosition", -1);
            categoryId = getArguments().getLong("channelId", -1L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before loadChannels, which returns early while this is false.
        active = true;
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(IdResources.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView = (RecyclerView) this.findViewCached(IdResources.recyclerView);
        recyclerView.setAdapter(this.getAdapter());
        loadChannels();
    }

    private  final SlimAdapter getAdapter() {
        Lazy adapter =  this.adapter;
        return  (SlimAdapter) adapter.getValue();
    }

    public final void setOnStreamSelected(Function1<? super Integer, Unit> listener) {
        onStreamSelected = listener;
    }

    public static final SlimAdapter adapterOf(ChannelListFragment fragment) {
        return fragment.getAdapter();
    }

    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * -1 means nothing selected. A stream only matches it if its id is -1.
     */
    private int selectedStreamId = -1;
    private long categoryId = -1L;
    private boolean active;
    private Function1<? super Integer, Unit> onStreamSelected;

    /**
     * Static accessors used by helper classes in this package to reach private state.
     */
    public static final int getSelectedStreamId(ChannelListFragment fragment) {
        return fragment.selectedStreamId;
    }

    public static final void setCategoryId(ChannelListFragment fragment, long value) {
        fragment.categoryId = value;
    }

    public static final void setSelectedStreamId(ChannelListFragment fragment, int value) {
        fragment.selectedStreamId = value;
    }

    /**
     * Built on first use and kept for the fragment's lifetime, across view recreations.
     */
    private final Lazy adapter = LazyKt.lazy(new ChannelAdapterFactory(this));
    public static final Factory FACTORY;

    private HashMap viewCache;
}
