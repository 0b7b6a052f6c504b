package com.meltaren.tv.main.browse;

import androidx.leanback.widget.oa;

import io.realm.W;

import io.reactivex.functions.Consumer;

/**
 * On every emission, reattaches the main adapter. It then reselects the row at
 * selectedCategoryIndex and the item at selectedChannelIndex.
 */
final class MainAdapterUpdater<T> implements Consumer<W<? extends io.realm.T>> {
   MainAdapterUpdater(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(W<? extends io.realm.T> it) {
      this.fragment.a(MainBrowseFragment.access$getMainAdapter$p(this.fragment));
      int categoryIndex = MainBrowseFragment.access$getSelectedCategoryIndex$p(this.fragment);
      oa.b_2 task = new oa.b_2(MainBrowseFragment.access$getSelectedChannelIndex$p(this.fragment));
      task.a(false);
      this.fragment.a(categoryIndex, false, task);
   }

   final MainBrowseFragment fragment;
}
