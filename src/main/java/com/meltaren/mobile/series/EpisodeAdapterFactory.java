/*
 * Builds the episode list adapter for a season page on first use: rows use the mobile episode
 * layout and are filled by EpisodeBinder, and the adapter attaches to the fragment's recycler
 * view.
 */
package com.meltaren.mobile.series;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import com.meltaren2.R;

import kotlin.jvm.functions.Function0;

import net.idik.lib.slimadapter.SlimAdapter;

final class EpisodeAdapterFactory implements Function0<SlimAdapter> {
    final SeasonFragment fragment;

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(R.layout.episode_item_mobile, new EpisodeBinder(this));
        // The recycler view is looked up when the lazy value is first read, from the fragment's
        // view as it is at that moment.
        adapter.attachTo(new RecyclerView[]{(RecyclerView) fragment.findCachedViewById(IdResources.recyclerView)});
        return adapter;
    }

    EpisodeAdapterFactory(SeasonFragment fragment) {
        this.fragment = fragment;
    }
}
