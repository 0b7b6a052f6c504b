package com.meltaren.tv.reminder;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.ViewIds;
import com.meltaren2.R;

import h.f.a.a_2;
import h.f.b.j_2;

final class PpvAdapterFactory extends j_2<i.a.a.a.e_2> implements a_2<i.a.a.a.e_2> {

    final PpvReminderFragment fragment;

    PpvAdapterFactory(PpvReminderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Must run only after the view exists. Before that, the cached lookup returns null for the
     * recycler view.
     */
    @Override public final i.a.a.a.e_2 b() {
        i.a.a.a.e_2 adapter = i.a.a.a.e_2.e();
        adapter.a(R.layout.ppv_item, new PpvItemBinder(this));
        adapter.a(new RecyclerView[]{(RecyclerView) this.fragment.findViewCached(ViewIds.recyclerView)});
        return adapter;
    }
}
