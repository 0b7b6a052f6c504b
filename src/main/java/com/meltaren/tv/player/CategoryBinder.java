/*
 * Binds each Category into a category_item row. The name goes into txtCategoryName, and a click on
 * the row goes to a CategoryClickListener for that category, which reaches the activity through
 * the factory.
 */
package com.meltaren.tv.player;

import app.model.Category;
import com.meltaren2.R;

final class CategoryBinder implements net.idik.lib.slimadapter.SlimInjector<Category> {

    final CategoryAdapterFactory factory;

    CategoryBinder(CategoryAdapterFactory categoryAdapterFactory) {
        factory = categoryAdapterFactory;
    }

    @Override
    public final void onInject(Category category, net.idik.lib.slimadapter.viewinjector.IViewInjector<net.idik.lib.slimadapter.viewinjector.IViewInjector<?>> injector) {
        injector.text(R.id.txtCategoryName, category.getCategoryNameValue());
        injector.clicked(R.id.category_item, new CategoryClickListener(this, category));
    }
}
