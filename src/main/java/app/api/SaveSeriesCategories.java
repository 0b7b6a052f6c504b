package app.api;

import app.model.Category;

import f.b.d.e_2;

import java.util.List;

/**
 * Stores fetched categories under the "series" type.
 */
final class SaveSeriesCategories<T> implements e_2<List<Category>> {
    public final static SaveSeriesCategories instance = new SaveSeriesCategories();

    @Override
    public final void accept(List<Category> list) {
        ContentRepository.access$saveCategories(ContentRepository.INSTANCE, list, "series");
    }
}
