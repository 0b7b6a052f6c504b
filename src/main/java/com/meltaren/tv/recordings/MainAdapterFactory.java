/*
 * Builds the fragment's top-level row adapter on first access, as an ArrayObjectAdapter whose rows
 * are drawn by a ListRowPresenter.
 */
package com.meltaren.tv.recordings;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainAdapterFactory extends Lambda<ArrayObjectAdapter> implements Function0<ArrayObjectAdapter> {

    public static final MainAdapterFactory INSTANCE = new MainAdapterFactory();

    MainAdapterFactory() {
        // Zero is the lambda's arity, matching the no-argument invoke.
        super(0);
    }

    @Override public final ArrayObjectAdapter invoke() {
        return new ArrayObjectAdapter(new ListRowPresenter());
    }
}
