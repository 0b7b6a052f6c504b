/*
 * Fills one category's row on MainBrowseFragment each time that category's item query emits, and
 * shows at most 20 cards. CategoryChannelsMapper builds one instance per category and attaches it
 * with doOnNext, so the row is updated before MainAdapterUpdater sees the same emission. The row
 * adapter is looked up in the fragment's categoryAdapters map by category id.
 */
package com.meltaren.tv.main.browse;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.model.Category;

import io.realm.RealmResults;

import io.reactivex.functions.Consumer;

import java.util.Map;

import kotlin.Pair;

final class CategoryChannelsConsumer implements Consumer<RealmResults<? extends io.realm.RealmObject>> {
   CategoryChannelsConsumer(CategoryChannelsMapper parent, Category category) {
      this.parent = parent;
      this.category = category;
   }

   @Override
   public final void accept(RealmResults<? extends io.realm.RealmObject> results) {
      ArrayObjectAdapter adapter;
      // A null emission changes nothing.
      if (results != null) {
         // Example: 35 results set items 0 to 19, then one Pair(mode, 15) card is appended.
         // Exactly 20 results take the else branch and show all 20 with no extra card.
         if (results.size() > 20) {
             Map trimmedAdapters = MainBrowseFragment.access$getCategoryAdapters$p(this.parent.fragment);
            int categoryId = this.category.getCategoryIdValue();
            // The id is boxed to Integer to match the map's keys; a category with no adapter in
            // the map is skipped.
            adapter = (ArrayObjectAdapter)trimmedAdapters.get(categoryId);
            if (adapter != null) {
               adapter.setItems(results.subList(0, 20), null);
            }

            Map categoryAdapters = MainBrowseFragment.access$getCategoryAdapters$p(this.parent.fragment);
            categoryId = this.category.getCategoryIdValue();
            adapter = (ArrayObjectAdapter)categoryAdapters.get(categoryId);
            if (adapter != null) {
               // MainItemClickListener treats this (Section, Integer) card as a link to the full
               // category; setItems on the next emission removes the old card before a new one is
               // added.
               adapter.add(new Pair(this.parent.fragment.getMode(), Integer.valueOf(results.size() - 20)));
            }
         } else {
             Map categoryAdapters = MainBrowseFragment.access$getCategoryAdapters$p(this.parent.fragment);
            int categoryId = this.category.getCategoryIdValue();
            adapter = (ArrayObjectAdapter)categoryAdapters.get(categoryId);
            if (adapter != null) {
               adapter.setItems(results, null);
            }
         }
      }

   }

   final CategoryChannelsMapper parent;
   final Category category;
}
