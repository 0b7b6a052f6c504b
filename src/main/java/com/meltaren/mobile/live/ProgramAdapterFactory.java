/*
 * Kotlin no-argument function that builds the program guide list adapter, registering the epg_item
 * row layout with a ProgramItemBinder. Binders and listeners created for each row reach the owning
 * fragment through this factory's fragment field.
 */
package com.meltaren.mobile.live;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.idik.lib.slimadapter.SlimAdapter;

final class ProgramAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
    final EpgFragment fragment;

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(R.layout.epg_item, new ProgramItemBinder(this));
        return adapter;
    }

    ProgramAdapterFactory(EpgFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
