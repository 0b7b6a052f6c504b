/*
 * Builds the PPV list adapter for PpvReminderFragment on first use: it registers one binder for
 * the ppv_item layout and attaches to the fragment's RecyclerView. It must run after the view
 * exists, since findViewCached returns null before that.
 */
package com.meltaren.tv.reminder;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PpvAdapterFactory extends Lambda<net.idik.lib.slimadapter.SlimAdapter> implements Function0<net.idik.lib.slimadapter.SlimAdapter> {

    final PpvReminderFragment fragment;

    PpvAdapterFactory(PpvReminderFragment fragment) {
        // Arity zero for the no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override public final net.idik.lib.slimadapter.SlimAdapter invoke() {
        net.idik.lib.slimadapter.SlimAdapter adapter = net.idik.lib.slimadapter.SlimAdapter.create();
        adapter.register(R.layout.ppv_item, new PpvItemBinder(this));
        adapter.attachTo(new RecyclerView[]{(RecyclerView) this.fragment.findViewCached(IdResources.recyclerView)});
        return adapter;
    }
}
