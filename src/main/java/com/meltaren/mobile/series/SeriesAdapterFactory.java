/*
 * Builds the series card adapter for the series grid on first use: cards use the movie card layout
 * and are filled by SeriesCardBinder, and the adapter attaches to the fragment's recycler view.
 */
package com.meltaren.mobile.series;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.functions.Function0;

import net.idik.lib.slimadapter.SlimAdapter;

final class SeriesAdapterFactory implements Function0<SlimAdapter> {
    final SeriesFragment fragment;

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(R.layout.movie_card, new SeriesCardBinder(this));
        // SeriesFragment attaches it again for each new view.
        adapter.attachTo(new RecyclerView[]{(RecyclerView) fragment.findCachedViewById(IdResources.recyclerView)});
        return adapter;
    }

    SeriesAdapterFactory(SeriesFragment fragment) {
        this.fragment = fragment;
    }
}
