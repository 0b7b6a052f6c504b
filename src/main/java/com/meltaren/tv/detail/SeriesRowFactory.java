/*
 * Lazy initializer for a series fragment's top-level row adapter, which uses a ListRowPresenter,
 * so the detail row and the season rows must all be ListRow objects. Each invoke makes a new
 * adapter, which each fragment's Lazy caches.
 */
package com.meltaren.tv.detail;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeriesRowFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {
    public static final SeriesRowFactory INSTANCE;

    @Override
    public final ArrayObjectAdapter invoke() {
        return new ArrayObjectAdapter(new ListRowPresenter());
    }

    SeriesRowFactory() {
        super(0);
    }

    static {
        SeriesRowFactory factory = new SeriesRowFactory();
        INSTANCE = factory;
    }
}
