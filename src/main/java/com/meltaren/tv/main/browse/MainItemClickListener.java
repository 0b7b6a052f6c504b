package com.meltaren.tv.main.browse;

import android.content.Intent;

import androidx.fragment.app.D;
import androidx.leanback.widget.Fa;
import androidx.leanback.widget.Ka;
import androidx.leanback.widget.Na;
import androidx.leanback.widget.Z;
import androidx.leanback.widget.ka;

import com.meltaren.tv.detail.MovieDetailsFragment;
import com.meltaren.tv.detail.SeriesDetailsFragment;
import com.meltaren.tv.main.Section;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren2.R;

import app.model.LiveStream;
import app.model.VodItem;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks in the main rows. A Pair opens that row's category, a LiveStream plays or opens
 * movie details, and a VodItem opens series details.
 */
final class MainItemClickListener implements androidx.leanback.widget.o<Object> {
   MainItemClickListener(MainBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(Fa.a_2 itemViewHolder, Object item, Na.b_2 rowViewHolder, Object row) {
      // Clicks in rows of any other type are ignored; the Pair branch reads the category from this
      // row's header.
      if (!(row instanceof ka)) {
         return;
      }
      // Pairs are the trailing card added by CategoryChannelsConsumer. Both parts are
      // type-checked, but only the row header supplies the category.
      if (item instanceof Pair) {
         Pair pair = (Pair) item;
         if (!(pair.getFirst() instanceof Section) || !(pair.getSecond() instanceof Integer)) {
            return;
         }
         androidx.fragment.app.i_2 activity = this.fragment.i();
         if (activity != null) {
            androidx.fragment.app.n fragmentManager = activity.i();
            if (fragmentManager != null) {
               D transaction = fragmentManager.a();
               if (transaction != null) {
                  transaction.a((String)null);
                  if (transaction != null) {
                     CategoryBrowseFragment.Companion companion = CategoryBrowseFragment.Companion;
                     Ka listRow = (ka) row;
                     Z headerItem = listRow.a();
                     Intrinsics.checkExpressionValueIsNotNull(headerItem, "row.headerItem");
                     // Cast to int because newInstance takes an int id.
                     int categoryId = (int) headerItem.c();
                     Z nameHeaderItem = listRow.a();
                     Intrinsics.checkExpressionValueIsNotNull(nameHeaderItem, "row.headerItem");
                     String categoryName = nameHeaderItem.d();
                     Intrinsics.checkExpressionValueIsNotNull((Object) categoryName, "row.headerItem.name");
                     transaction.a(R.id.content, companion.newInstance(categoryId, categoryName));
                     if (transaction != null) {
                        transaction.a();
                     }
                  }
               }
            }
         }
      } else if (item instanceof LiveStream) {
         LiveStream stream = (LiveStream) item;
         // Only the exact type "live" starts the player. Anything else, including null, opens
         // movie details.
         if (Intrinsics.areEqual((Object)stream.getStreamType(), (Object)"live")) {
            Intent intent = new Intent(this.fragment.p(), LivePlayerActivity.class);
            intent.putExtra("stream", stream.getStreamId());
            this.fragment.a(intent);
         } else {
            // Without an activity or fragment manager the click does nothing.
            androidx.fragment.app.i_2 activity = this.fragment.i();
            if (activity != null) {
               androidx.fragment.app.n fragmentManager = activity.i();
               if (fragmentManager != null) {
                  D transaction = fragmentManager.a();
                  if (transaction != null) {
                     transaction.a((String)null);
                     if (transaction != null) {
                        transaction.a(R.id.content, MovieDetailsFragment.Companion.newInstance(stream.getStreamId()));
                        if (transaction != null) {
                           transaction.a();
                        }
                     }
                  }
               }
            }
         }
      } else if (item instanceof VodItem) {
         // Series details are built from the item's series id.
         androidx.fragment.app.i_2 activity = this.fragment.i();
         if (activity != null) {
            androidx.fragment.app.n fragmentManager = activity.i();
            if (fragmentManager != null) {
               D transaction = fragmentManager.a();
               if (transaction != null) {
                  transaction.a((String)null);
                  if (transaction != null) {
                     transaction.a(R.id.content, SeriesDetailsFragment.Companion.newInstance(((VodItem)item).getSeriesId()));
                     if (transaction != null) {
                        transaction.a();
                     }
                  }
               }
            }
         }
      }

   }

   final MainBrowseFragment fragment;
}
