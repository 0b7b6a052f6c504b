package com.meltaren.tv.player;

import android.view.View;

import app.model.Category;

/**
 * Loads the channels of the clicked category on the live player.
 */
final class CategoryClickListener implements View.OnClickListener {

    final CategoryBinder binder;

    final Category category;

    CategoryClickListener(CategoryBinder categoryBinder, Category category) {
        binder = categoryBinder;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        this.binder.factory.activity.loadChannels(this.category.getCategoryIdValue());
    }
}
