package com.meltaren.tv.recordings;

import h.m_2;

final class RecordingsRefreshConsumer<T> implements f.b.d.e_2<m_2> {

    final RecordingsFragment fragment;

    RecordingsRefreshConsumer(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the rebuilt main adapter back to the fragment after each completed load.
     */
    @Override public final void accept(m_2 unit) {
        fragment.a(RecordingsFragment.mainAdapterOf(fragment));
    }
}
