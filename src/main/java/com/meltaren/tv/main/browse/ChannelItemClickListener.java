package com.meltaren.tv.main.browse;

import android.content.Intent;

import androidx.fragment.app.D;
import androidx.leanback.widget.Fa;
import androidx.leanback.widget.Ka;
import androidx.leanback.widget.Na;
import androidx.leanback.widget.wa;

import com.meltaren.tv.detail.MovieDetailsFragment;
import com.meltaren.tv.detail.SeriesDetailsFragment;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren2.R;

import app.model.LiveStream;
import app.model.VodItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes grid clicks. Live streams start the player, other streams open movie details, series
 * items open series details, and any other item is ignored.
 */
final class ChannelItemClickListener implements wa {
   ChannelItemClickListener(CategoryBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(Fa.a_2 itemViewHolder, Object item, Na.b_2 rowViewHolder, Ka row) {
      if (item instanceof LiveStream) {
         LiveStream stream = (LiveStream) item;
         // Only the exact type "live" starts the player. A null type or any other type opens movie
         // details.
         if (Intrinsics.areEqual((Object) stream.getStreamType(), (Object) "live")) {
            Intent intent = new Intent(this.fragment.p(), LivePlayerActivity.class);
            // The player receives the stream id under the "stream" extra.
            intent.putExtra("stream", stream.getStreamId());
            this.fragment.a(intent);
         } else {
            // A fragment without an activity or fragment manager ignores the click.
            androidx.fragment.app.i_2 activity = this.fragment.i();
            if (activity != null) {
               androidx.fragment.app.n fragmentManager = activity.i();
               if (fragmentManager != null) {
                  D transaction = fragmentManager.a();
                  if (transaction != null) {
                     transaction.a((String) null);
                     if (transaction != null) {
                        // Details replace whatever is in R.id.content.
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
         androidx.fragment.app.i_2 activity = this.fragment.i();
         if (activity != null) {
            androidx.fragment.app.n fragmentManager = activity.i();
            if (fragmentManager != null) {
               D transaction = fragmentManager.a();
               if (transaction != null) {
                  transaction.a((String) null);
                  if (transaction != null) {
                     transaction.a(R.id.content, SeriesDetailsFragment.Companion.newInstance(((VodItem) item).getSeriesId()));
                     if (transaction != null) {
                        transaction.a();
                     }
                  }
               }
            }
         }
      }

   }

   final CategoryBrowseFragment fragment;
}
