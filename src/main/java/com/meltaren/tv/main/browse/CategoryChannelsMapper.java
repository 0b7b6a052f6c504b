/*
 * Turns each Category that loadContent emits into a stream of that category's items. SERIES mode
 * queries series and every other mode queries streams. The returned Flowable runs
 * CategoryChannelsConsumer on each emission, so the row is filled before flatMap passes the
 * results on to MainAdapterUpdater.
 */
package com.meltaren.tv.main.browse;

import app.model.Category;
import app.api.ContentRepository;

import io.realm.RealmResults;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.meltaren.tv.main.Section;

final class CategoryChannelsMapper implements Function {
   CategoryChannelsMapper(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   public final Flowable<? extends RealmResults<? extends io.realm.RealmObject>> apply(Category category) {
      Intrinsics.checkParameterIsNotNull(category, "category");
      Flowable channels = (Flowable) (this.fragment.getMode() == Section.SERIES ? ContentRepository.observeSeriesByCategory$default(ContentRepository.instance, category.getCategoryIdValue(), null, 2, null) : ContentRepository.observeStreamsByCategory$default(ContentRepository.instance, category.getCategoryIdValue(), false, null, 6, null));
      return channels.doOnNext(new CategoryChannelsConsumer(this, category));
   }

   @Override
   public Object apply(Object value) {
      return apply((Category) value);
   }

   final MainBrowseFragment fragment;
}
