/*
 * Final subscriber of loadContent's pipeline. After an emission from any category it sets the main
 * adapter on the fragment again and restores the saved row and item selection without animation.
 */
package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ListRowPresenter;

import io.realm.RealmResults;

import io.reactivex.functions.Consumer;

final class MainAdapterUpdater implements Consumer<RealmResults<? extends io.realm.RealmObject>> {
   MainAdapterUpdater(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(RealmResults<? extends io.realm.RealmObject> it) {
      this.fragment.setAdapter(MainBrowseFragment.access$getMainAdapter$p(this.fragment));
      // Example: saved indexes 2 and 5 select the third row, and the task then selects the sixth
      // card in that row.
      int categoryIndex = MainBrowseFragment.access$getSelectedCategoryIndex$p(this.fragment);
      ListRowPresenter.SelectItemViewHolderTask task = new ListRowPresenter.SelectItemViewHolderTask(MainBrowseFragment.access$getSelectedChannelIndex$p(this.fragment));
      // Without animation, the saved position is restored immediately instead of scrolling
      // visibly.
      task.setSmoothScroll(false);
      this.fragment.setSelectedPosition(categoryIndex, false, task);
   }

   final MainBrowseFragment fragment;
}
