/*
 * Function that ignores the incoming category results and switches to ContentRepository's series
 * category Flowable; the Object overload casts its argument and delegates to the typed apply.
 */
package com.meltaren.mobile;

import app.api.ContentRepository;
import app.model.Category;

import io.reactivex.functions.Function;

import io.realm.RealmResults;

final class SeriesCategoriesMapper<T, R> implements Function {
    public static final SeriesCategoriesMapper instance = new SeriesCategoriesMapper();

    public final io.reactivex.Flowable<RealmResults<Category>> apply(RealmResults<Category> it) {
        // Every input maps to a newly requested Flowable, so the result does not depend on the
        // list that triggered it.
        return ContentRepository.observeSeriesCategories$default(ContentRepository.instance, false, false, 3, null);
    }

    @Override
    public Object apply(Object results) {
        return apply((RealmResults) results);
    }
}
