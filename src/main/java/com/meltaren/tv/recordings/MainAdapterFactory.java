package com.meltaren.tv.recordings;

import androidx.leanback.widget.d_2;
import androidx.leanback.widget.oa;

import h.f.a.a_2;
import h.f.b.j_2;

final class MainAdapterFactory extends j_2<d_2> implements a_2<d_2> {

    public static final MainAdapterFactory INSTANCE = new MainAdapterFactory();

    MainAdapterFactory() {
        super(0);
    }

    /**
     * Returns a new, empty adapter on every call; any reuse depends on the caller.
     */
    @Override public final d_2 b() {
        return new d_2(new oa());
    }
}
