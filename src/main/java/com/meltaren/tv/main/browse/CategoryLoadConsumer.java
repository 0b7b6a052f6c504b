package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ArrayObjectAdapter;

import io.realm.W;

import io.reactivex.functions.Consumer;

/**
 * Runs on every emission, replacing the adapter's items with the full latest result rather than
 * merging with earlier items.
 */
final class CategoryLoadConsumer<T> implements Consumer<W<? extends io.realm.T>> {
   CategoryLoadConsumer(CategoryBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(W<? extends io.realm.T> results) {
      this.fragment.a(CategoryBrowseFragment.access$getCategoryName$p(this.fragment));
      ArrayObjectAdapter adapter = CategoryBrowseFragment.access$getAdapter$p(this.fragment);
      adapter.setItems(results, null);
      this.fragment.Ca();
   }

   final CategoryBrowseFragment fragment;
}
