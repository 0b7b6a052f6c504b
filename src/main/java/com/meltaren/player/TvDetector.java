package com.meltaren.player;

import com.meltaren2.R;

/**
 * Reads the isTV resource flag; evaluated once and cached by the delegate.
 */
final class TvDetector extends h.f.b.j_2 implements h.f.a.a_2 {
    final VideoPlayerActivity activity;

    TvDetector(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        return Boolean.valueOf(invoke());
    }

    public final boolean invoke() {
        return this.activity.getResources().getBoolean(R.bool.isTV);
    }
}
