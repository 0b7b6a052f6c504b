package com.meltaren.mobile;

import app.api.ContentRepository;
import app.model.Category;

import io.reactivex.functions.Function;

import io.realm.W;

/**
 * Ignores its input and switches to observing the movie categories with default flags.
 */
final class ChannelListMapper<T, R> implements Function {
    public static final ChannelListMapper instance = new ChannelListMapper();

    public final f.b.f_2<W<Category>> apply(W<Category> it) {
        return ContentRepository.observeMovieCategories$default(ContentRepository.instance, false, false, false, 7, null);
    }

    @Override
    public Object apply(Object o) {
        return apply((W) o);
    }
}
