/*
 * Runs on every emission of CategoryBrowseFragment's query, not just the first. It sets the title
 * from categoryName, replaces the grid's items with the results and starts the entrance transition
 * that onCreate prepared.
 */
package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ArrayObjectAdapter;

import io.realm.RealmResults;

import io.reactivex.functions.Consumer;

final class CategoryLoadConsumer implements Consumer<RealmResults<? extends io.realm.RealmObject>> {
   CategoryLoadConsumer(CategoryBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(RealmResults<? extends io.realm.RealmObject> results) {
      this.fragment.setTitle(CategoryBrowseFragment.access$getCategoryName$p(this.fragment));
      ArrayObjectAdapter adapter = CategoryBrowseFragment.access$getAdapter$p(this.fragment);
      adapter.setItems(results, null);
      this.fragment.startEntranceTransition();
   }

   final CategoryBrowseFragment fragment;
}
