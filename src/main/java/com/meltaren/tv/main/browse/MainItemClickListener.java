/*
 * Routes clicks on MainBrowseFragment's rows by item type. A (Section, Integer) Pair, the count
 * card that CategoryChannelsConsumer adds to rows over 20 items, opens CategoryBrowseFragment for
 * that row's category. A live LiveStream opens the player, any other LiveStream opens movie
 * details, and a VodItem opens series details. Every screen change replaces R.id.content and is
 * added to the back stack, so Back returns to these rows.
 */
package com.meltaren.tv.main.browse;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;

import com.meltaren.tv.detail.MovieDetailsFragment;
import com.meltaren.tv.detail.SeriesDetailsFragment;
import com.meltaren.tv.main.Section;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren2.R;

import app.model.LiveStream;
import app.model.VodItem;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class MainItemClickListener implements androidx.leanback.widget.BaseOnItemViewClickedListener<Object> {
   MainItemClickListener(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
      // Only ListRow rows are handled, because the Pair branch needs the row's header for the
      // category id and name.
      if (!(row instanceof ListRow)) {
         return;
      }
      if (item instanceof Pair) {
         Pair pair = (Pair) item;
         // The Pair's Integer, which is the count of hidden items, is checked but not used; the
         // header alone picks the category.
         if (!(pair.getFirst() instanceof Section) || !(pair.getSecond() instanceof Integer)) {
            return;
         }
         androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               if (transaction != null) {
                  // Without the back stack entry, Back would leave the screen instead of returning
                  // to the rows.
                  transaction.addToBackStack(null);
                  if (transaction != null) {
                     CategoryBrowseFragment.Companion companion = CategoryBrowseFragment.Companion;
                     ListRow listRow = (ListRow) row;
                     HeaderItem headerItem = listRow.getHeaderItem();
                     Intrinsics.checkExpressionValueIsNotNull(headerItem, "row.headerItem");
                     // The header's long id is narrowed to int for newInstance; the category's id
                     // is used as it stands.
                     int categoryId = (int) headerItem.getId();
                     HeaderItem nameHeaderItem = listRow.getHeaderItem();
                     Intrinsics.checkExpressionValueIsNotNull(nameHeaderItem, "row.headerItem");
                     // The header name must be non-null; it becomes the CategoryBrowseFragment
                     // title.
                     String categoryName = nameHeaderItem.getName();
                     Intrinsics.checkExpressionValueIsNotNull(categoryName, "row.headerItem.name");
                     transaction.replace(R.id.content, companion.newInstance(categoryId, categoryName));
                     if (transaction != null) {
                        transaction.commit();
                     }
                  }
               }
            }
         }
      } else if (item instanceof LiveStream) {
         LiveStream stream = (LiveStream) item;
         // areEqual also handles a null type, which is not "live" and so goes to movie details.
         if (Intrinsics.areEqual(stream.getStreamType(), "live")) {
            Intent intent = new Intent(this.fragment.getContext(), LivePlayerActivity.class);
            // The player receives only the stream id, under the extra key "stream".
            intent.putExtra("stream", stream.getStreamId());
            this.fragment.startActivity(intent);
         } else {
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // If the fragment has no activity, for example after detaching, the click does
            // nothing.
            if (activity != null) {
               androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
               if (fragmentManager != null) {
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  if (transaction != null) {
                     transaction.addToBackStack(null);
                     if (transaction != null) {
                        transaction.replace(R.id.content, MovieDetailsFragment.Companion.newInstance(stream.getStreamId()));
                        if (transaction != null) {
                           transaction.commit();
                        }
                     }
                  }
               }
            }
         }
      } else if (item instanceof VodItem) {
         androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               if (transaction != null) {
                  transaction.addToBackStack(null);
                  if (transaction != null) {
                     // A VodItem opens series details by its series id rather than by a stream id.
                     transaction.replace(R.id.content, SeriesDetailsFragment.Companion.newInstance(((VodItem)item).getSeriesId()));
                     if (transaction != null) {
                        transaction.commit();
                     }
                  }
               }
            }
         }
      }

   }

   final MainBrowseFragment fragment;
}
