package com.meltaren.mobile.live;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the EPG list adapter with each program using the epg_item layout.
 */
final class ProgramAdapterFactory extends Lambda<i.a.a.a.e_2> implements Function0<i.a.a.a.e_2> {
    final EpgFragment activity;

    @Override
    public final i.a.a.a.e_2 invoke() {
        i.a.a.a.e_2 adapter = i.a.a.a.e_2.e();
        adapter.a(R.layout.epg_item, new ProgramItemBinder(this));
        return adapter;
    }

    ProgramAdapterFactory(EpgFragment activity) {
        super(0);
        this.activity = activity;
    }
}
