package com.meltaren.tv.player;

import app.model.Category;

import io.realm.W;

/**
 * Fills the category adapter and loads programs; a null result is ignored.
 */
final class ChannelListConsumer<T> implements f.b.d.e_2<W<Category>> {
    ChannelListConsumer(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }

    public final void accept(W<Category> results) {
        if (results != null) {
            LivePlayerActivity.getCatAdapter2(this.activity).setCategories(results);
            // Called only after categories are set, so program loading sees the new list.
            this.activity.loadPrograms(-1);
        }
    }

    final LivePlayerActivity activity;
}
