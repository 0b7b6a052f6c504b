/*
 * Lazy initializer that builds the series details adapter, whose items are presented by the
 * fragment's click holder. It is handed to LazyKt.lazy, so it runs once, on first access in
 * onCreate.
 */
package com.meltaren.tv.detail;

import androidx.leanback.widget.ArrayObjectAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeriesDetailAdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
    final SeriesDetailsFragment fragment;

    @Override
    public final ArrayObjectAdapter invoke() {
        return new ArrayObjectAdapter(
                this.fragment.getClickHolder()
        );
    }

    SeriesDetailAdapterFactory(SeriesDetailsFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
