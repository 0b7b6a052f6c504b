package com.meltaren.tv.search;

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

/**
 * Opens live streams in the player and other streams or series in a details screen.
 */
final class ItemClickHandler implements wa {
   final SearchFragment fragment;

   @Override
   public final void a(Fa.a_2 itemViewHolder, Object item, Na.b_2 rowViewHolder, Ka row) {
      if (item instanceof LiveStream) {
         // Only streams whose type equals "live" start playback; any other type opens movie
         // details.
         if (h.f.b.i_2.a((Object)((LiveStream)item).getStreamType(), (Object)"live")) {
            Intent intent = new Intent(this.fragment.p(), LivePlayerActivity.class);
            intent.putExtra("stream", ((LiveStream)item).getStreamId());
            this.fragment.a(intent);
         } else {
            androidx.fragment.app.i_2 activity = this.fragment.i();
            if (activity != null) {
               androidx.fragment.app.n manager = activity.i();
               if (manager != null) {
                  D transaction = manager.a();
                  if (transaction != null) {
                     // Adding to the back stack lets Back return to the search screen.
                     transaction.a((String)null);
                     if (transaction != null) {
                        // Replaces whatever fragment sits in the content container with the
                        // details fragment.
                        transaction.a(R.id.content, MovieDetailsFragment.Companion.newInstance(((LiveStream)item).getStreamId()));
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
            androidx.fragment.app.n manager = activity.i();
            if (manager != null) {
               D transaction = manager.a();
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

   ItemClickHandler(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
