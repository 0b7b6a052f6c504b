/*
 * An RxJava consumer that passes each emitted category list to ContentRepository.saveCategoriesIn
 * on the shared repository instance, tagged "movie".
 */
package app.api;

import app.model.Category;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SaveMovieCategories<T> implements Consumer<List<Category>> {
    public final static SaveMovieCategories instance = new SaveMovieCategories();

    @Override
    public final void accept(List<Category> list) {
        ContentRepository.saveCategoriesIn(ContentRepository.instance, list, "movie");
    }
}
