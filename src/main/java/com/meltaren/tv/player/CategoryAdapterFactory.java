/*
 * Function that builds the category list adapter on demand. It registers a CategoryBinder for the
 * category_item layout and attaches the adapter to the recyclerCategories list, which it finds
 * through the activity's view cache.
 */
package com.meltaren.tv.player;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.idik.lib.slimadapter.SlimAdapter;

final class CategoryAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {

    final LivePlayerActivity activity;

    CategoryAdapterFactory(LivePlayerActivity livePlayerActivity) {
        super(0);
        this.activity = livePlayerActivity;
    }

    @Override
    public final SlimAdapter invoke() {
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(com.meltaren2.R.layout.category_item, new CategoryBinder(this));
        adapter.attachTo(new RecyclerView[]{(RecyclerView) activity.findCachedView(IdResources.recyclerCategories)});
        return adapter;
    }
}
