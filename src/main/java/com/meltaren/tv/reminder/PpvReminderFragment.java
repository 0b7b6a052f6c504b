/*
 * Dialog that lists PPV events in a vertical RecyclerView with dividers. onViewCreated sets up the
 * list and subscribes to the repository's today-events stream. Each emission goes through
 * PpvListConsumer into the lazily built adapter, which attaches itself to the same RecyclerView.
 * The subscription lasts from onViewCreated to onDestroyView, where it is disposed and the view
 * cache is cleared.
 */
package com.meltaren.tv.reminder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.api.ContentRepository;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PpvReminderFragment extends DialogFragment {

    /**
     * Set in onViewCreated and disposed in onDestroyView, so emissions stop with the view.
     */
    private io.reactivex.disposables.Disposable refreshDisposable;
    /**
     * Built on first use, which needs the view, because the factory looks up the RecyclerView
     * through findViewCached.
     */
    private final kotlin.Lazy adapterLazy = kotlin.LazyKt.lazy(new PpvAdapterFactory(this));
    private HashMap viewCache;

    // Accessor used by the list consumer.
    public static final net.idik.lib.slimadapter.SlimAdapter adapterOf(PpvReminderFragment fragment) {
        return fragment.getAdapter();
    }

    @Override public void onDestroyView() {
        io.reactivex.disposables.Disposable disposable = refreshDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The subscription is disposed first, and the cache is cleared after super so no views
        // from the old hierarchy remain.
        super.onDestroyView();
        clearViewCache();
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.ppv_reminder, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewCached(IdResources.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findViewCached(IdResources.recyclerView)).addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Subscribing last means the first emission finds the layout manager already set when it
        // builds the adapter.
        refreshDisposable = ContentRepository.instance.observeTodayEvents().subscribe(new PpvListConsumer(this), PpvErrorConsumer.INSTANCE);
    }

    private net.idik.lib.slimadapter.SlimAdapter getAdapter() {
        return (net.idik.lib.slimadapter.SlimAdapter) adapterLazy.getValue();
    }

    /**
     * Caches lookups by id for the current view; it returns null when there is no view, and a
     * missing id is searched again on each call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
