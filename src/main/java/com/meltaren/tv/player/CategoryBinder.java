package com.meltaren.tv.player;

import app.model.Category;
import com.meltaren2.R;

/**
 * Fills one category row with its name and a click handler bound to that category.
 */
final class CategoryBinder<T> implements i.a.a.a.f_2<Category> {

    final CategoryAdapterFactory factory;

    CategoryBinder(CategoryAdapterFactory categoryAdapterFactory) {
        factory = categoryAdapterFactory;
    }

    @Override
    public final void a(Category category, i.a.a.a.c.b_2<i.a.a.a.c.b_2<?>> injector) {
        injector.a(R.id.txtCategoryName, category.getCategoryNameValue());
        injector.a(R.id.category_item, new CategoryClickListener(this, category));
    }
}
