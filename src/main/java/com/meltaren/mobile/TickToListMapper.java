/*
 * Function that maps each Long tick to ContentRepository.observeAllContent(), ignoring the tick
 * value; the Object overload casts to Long and delegates to the typed apply.
 */
package com.meltaren.mobile;

import app.api.ContentRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class TickToListMapper<T, R> implements Function {
    public static final TickToListMapper instance = new TickToListMapper();

    public final Observable<Object> apply(Long it) {
        return ContentRepository.instance.observeAllContent();
    }

    @Override
    public Object apply(Object tick) {
        return apply((Long) tick);
    }
}
