package com.meltaren.tv.player;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaren.IdResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the category list adapter and attaches it to the category RecyclerView.
 */
final class CategoryAdapterFactory extends Lambda<i.a.a.a.e_2> implements Function0<i.a.a.a.e_2> {

    final LivePlayerActivity activity;

    CategoryAdapterFactory(LivePlayerActivity livePlayerActivity) {
        super(0);
        this.activity = livePlayerActivity;
    }

    @Override
    public final i.a.a.a.e_2 invoke() {
        i.a.a.a.e_2 adapter = i.a.a.a.e_2.e();
        adapter.a(com.meltaren2.R.layout.category_item, new CategoryBinder(this));
        adapter.a(new RecyclerView[]{(RecyclerView) activity.findViewCached(IdResources.recyclerCategories)});
        return adapter;
    }
}
