/*
 * An RxJava consumer that passes each emitted category list to ContentRepository.saveCategoriesIn
 * on the shared repository instance, tagged "series".
 */
package app.api;

import app.model.Category;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SaveSeriesCategories<T> implements Consumer<List<Category>> {
    public final static SaveSeriesCategories instance = new SaveSeriesCategories();

    @Override
    public final void accept(List<Category> list) {
        ContentRepository.saveCategoriesIn(ContentRepository.instance, list, "series");
    }
}
