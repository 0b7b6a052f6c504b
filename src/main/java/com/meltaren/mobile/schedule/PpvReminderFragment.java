/*
 * Dialog listing today's events from ContentRepository. onViewCreated gives the RecyclerView a
 * vertical layout, the adapter and dividers, then subscribes. Each emission goes through
 * PpvListConsumer into the adapter, and errors only print a stack trace. onDestroyView disposes
 * that subscription and empties the view cache, so each new view subscribes again and looks up its
 * views afresh.
 */
package com.meltaren.mobile.schedule;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ContentRepository;

import com.meltaren.IdResources;
import com.meltaren2.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.idik.lib.slimadapter.SlimAdapter;

public final class PpvReminderFragment extends DialogFragment {

    private Disposable refreshDisposable;
    /**
     * Built on the first getAdapter call and kept on the fragment, so a recreated view reuses the
     * same adapter and its data.
     */
    private final Lazy lazyAdapter = LazyKt.lazy(new PpvAdapterFactory(this));

    private final SlimAdapter getAdapter() {
        Lazy adapter = this.lazyAdapter;
        return (SlimAdapter) adapter.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ppv_reminder_mobile, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog title bar so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewCached(IdResources.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView = (RecyclerView) findViewCached(IdResources.recyclerView);
        recyclerView.setAdapter(getAdapter());
        ((RecyclerView) findViewCached(IdResources.recyclerView)).addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Kept so that onDestroyView can stop the updates once the view is gone.
        this.refreshDisposable = ContentRepository.instance.observeTodayEvents()
                .subscribe(new PpvListConsumer(this), StackTraceLogger.INSTANCE);
    }

    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A missed lookup stores null, so that id is searched again next time. Before
        // onCreateView, or after the view is destroyed, getView is null and nothing is cached.
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    private HashMap viewCache;

    public static final SlimAdapter adapterOf(PpvReminderFragment fragment) {
        return fragment.getAdapter();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView so no emission updates the list while the view is
        // torn down.
        Disposable disposable = this.refreshDisposable;
        if(disposable != null) {
            disposable.dispose();
        }

        super.onDestroyView();
        this.clearViewCache();
    }
}
