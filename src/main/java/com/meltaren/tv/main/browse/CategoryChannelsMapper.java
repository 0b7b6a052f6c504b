package com.meltaren.tv.main.browse;

import app.model.Category;
import app.api.ContentRepository;

import io.realm.W;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.meltaren.tv.main.Section;

/**
 * Turns each category into its channel query: series in SERIES mode, streams otherwise. Every
 * emission then fills that category's row through CategoryChannelsConsumer.
 */
final class CategoryChannelsMapper<T, R> implements Function {
   CategoryChannelsMapper(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   public final Flowable<? extends W<? extends io.realm.T>> apply(Category category) {
      Intrinsics.checkParameterIsNotNull(category, "category");
      // The mode is read each time a category arrives, not when the mapper was created.
      Flowable channels = (Flowable) (this.fragment.getMode() == Section.SERIES ? ContentRepository.observeSeriesByCategory$default(ContentRepository.INSTANCE, category.getCategoryIdValue(), null, 2, null) : ContentRepository.observeStreamsByCategory$default(ContentRepository.INSTANCE, category.getCategoryIdValue(), false, null, 6, null));
      return channels.a(new CategoryChannelsConsumer(this, category));
   }

   @Override
   public Object apply(Object value) {
      return apply((Category) value);
   }

   final MainBrowseFragment fragment;
}
