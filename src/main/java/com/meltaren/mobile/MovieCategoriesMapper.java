/*
 * Function that ignores the incoming category results and switches to ContentRepository's movie
 * category Flowable; the Object overload casts its argument and delegates to the typed apply.
 */
package com.meltaren.mobile;

import app.api.ContentRepository;
import app.model.Category;

import io.reactivex.functions.Function;

import io.realm.RealmResults;

final class MovieCategoriesMapper<T, R> implements Function {
    public static final MovieCategoriesMapper instance = new MovieCategoriesMapper();

    public final io.reactivex.Flowable<RealmResults<Category>> apply(RealmResults<Category> it) {
        // Every input maps to a newly requested Flowable, so the result does not depend on the
        // list that triggered it.
        return ContentRepository.observeMovieCategories$default(ContentRepository.instance, false, false, false, 7, null);
    }

    @Override
    public Object apply(Object results) {
        return apply((RealmResults) results);
    }
}
