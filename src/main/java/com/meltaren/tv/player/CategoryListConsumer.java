package com.meltaren.tv.player;

import app.model.Category;

import io.realm.RealmResults;

/**
 * Fills the category adapter and loads channels; a null result is ignored.
 */
final class CategoryListConsumer implements io.reactivex.functions.Consumer<RealmResults<Category>> {
    CategoryListConsumer(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }

    public final void accept(RealmResults<Category> results) {
        // A null result skips the channel load too, so the channel list stays as it was.
        if (results != null) {
            LivePlayerActivity.access$getCatAdapter$p(this.activity).updateData(results);
            // Called only after categories are set, so channel loading sees the new list.
            this.activity.loadChannels(-1);
        }
    }

    final LivePlayerActivity activity;
}
