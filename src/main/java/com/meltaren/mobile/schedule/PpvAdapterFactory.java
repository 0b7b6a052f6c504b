/*
 * Builds the list adapter for PpvReminderFragment: a SlimAdapter that inflates ppv_item for each
 * EpgProgram and fills it with PpvItemBinder. The fragment's lazy calls invoke once, on the first
 * access.
 */
package com.meltaren.mobile.schedule;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.idik.lib.slimadapter.SlimAdapter;

final class PpvAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
    final PpvReminderFragment parent;

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(R.layout.ppv_item, new PpvItemBinder(this));
        return adapter;
    }

    PpvAdapterFactory(PpvReminderFragment fragment) {
        super(0);
        this.parent = fragment;
    }
}
