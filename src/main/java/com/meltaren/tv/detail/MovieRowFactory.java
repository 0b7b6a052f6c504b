/*
 * Lazy initializer for a fragment's top-level row adapter, which uses a ListRowPresenter, so every
 * item added to it must be a ListRow. One shared instance serves all fragments, but each invoke
 * returns a new adapter, so each fragment's Lazy caches its own.
 */
package com.meltaren.tv.detail;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MovieRowFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
    public static final MovieRowFactory INSTANCE;

    @Override
    public final ArrayObjectAdapter invoke() {
        return new ArrayObjectAdapter(new ListRowPresenter());
    }

    MovieRowFactory() {
        super(0);
    }

    static {
        MovieRowFactory factory = new MovieRowFactory();
        INSTANCE = factory;
    }
}
