package com.meltaren.tv.reminder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.e_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p;

import app.core.base.data.PpvRepository;

import com.meltaren.ViewIds;
import com.meltaren2.R;

import h.f.b.i_2;

import java.util.HashMap;

/**
 * Dialog listing today's events. Tapping one opens the live player on the event's channel.
 */
public final class PpvReminderFragment extends e_2 {

    private f.b.b.b_2 refreshDisposable;
    /**
     * Built lazily because the factory looks up the recycler view, which exists only once the
     * layout is inflated.
     */
    private final h.e_2 adapterLazy = h.f_2.a(new PpvAdapterFactory(this));
    private HashMap viewCache;

    // Accessor used by the list consumer.
    public static final i.a.a.a.e_2 adapterOf(PpvReminderFragment fragment) {
        return fragment.getAdapter();
    }

    /**
     * Disposes the event subscription before the superclass call, then drops cached views.
     */
    @Override public void U() {
        f.b.b.b_2 disposable = refreshDisposable;
        if (disposable != null) {
            disposable.c();
        }
        super.U();
        clearViewCache();
    }

    @Override public Dialog n(Bundle savedInstanceState) {
        Dialog d = super.n(savedInstanceState);
        i_2.a(d, "super.onCreateDialog(savedInstanceState)");
        // Feature 1 is the no-title window feature. It must be requested before the dialog's
        // content is set.
        d.requestWindowFeature(1);
        return d;
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.b(inflater, "inflater");
        return inflater.inflate(R.layout.ppv_reminder, container, false);
    }

    @Override public void a(View view, Bundle savedInstanceState) {
        i_2.b(view, "view");
        super.a(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        i_2.a(recyclerView, "recyclerView");
        // The layout manager is set before subscribing, so the first emission lands in a
        // configured list.
        recyclerView.setLayoutManager(new LinearLayoutManager(p()));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).a(new p(p(), 1));
        // Subscribes last. Its first emission creates the adapter, which binds itself to the
        // recycler view.
        refreshDisposable = PpvRepository.instance.observeTodayEvents().a(new PpvListConsumer(this), PpvErrorConsumer.INSTANCE);
    }

    private i.a.a.a.e_2 getAdapter() {
        return (i.a.a.a.e_2) adapterLazy.getValue();
    }

    /**
     * Caches lookups by id. A stored null reads as a miss and is looked up again. Returns null
     * while there is no root view.
     */
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(i);
        if (view == null) {
            View root = this.H();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            hashMap.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
