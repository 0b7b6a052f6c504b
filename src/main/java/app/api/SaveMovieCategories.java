package app.api;

import app.model.Category;

import f.b.d.e_2;

import java.util.List;

/**
 * Stores fetched categories under the "movie" type.
 */
final class SaveMovieCategories<T> implements e_2<List<Category>> {
    public final static SaveMovieCategories instance = new SaveMovieCategories();

    @Override
    public final void accept(List<Category> list) {
        ContentRepository.access$saveCategories(ContentRepository.INSTANCE, list, "movie");
    }
}
