/*
 * Maps each hourly tick to a fresh content observable from ContentRepository and ignores the
 * tick's value. The Object overload casts and delegates, so RxJava can call it untyped.
 */
package com.meltaren.tv;

import app.api.ContentRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class HourlyTickMapper implements Function {
  public static final HourlyTickMapper instance = new HourlyTickMapper();

  public final Observable<Object> apply(Long tick) {
    return ContentRepository.instance.observeAllContent();
  }

  @Override
  public Object apply(Object value) {
    return apply((Long) value);
  }

  HourlyTickMapper() {
  }
}
