/*
 * Opens the screen for a clicked search result. A LiveStream whose stream type is "live" starts
 * the live player. Any other LiveStream, which is what the movie results are, opens movie details
 * by stream id. A VodItem, which is what the series results are, opens series details, and clicks
 * on any other item type do nothing.
 */
package com.meltaren.tv.search;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;

import com.meltaren.tv.detail.MovieDetailsFragment;
import com.meltaren.tv.detail.SeriesDetailsFragment;
import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren2.R;

import app.model.LiveStream;
import app.model.VodItem;

final class ItemClickHandler implements OnItemViewClickedListener {
   final SearchFragment fragment;

   @Override
   public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
      if (item instanceof LiveStream) {
         // areEqual accepts null, so a stream with no type takes the movie-details branch.
         if (kotlin.jvm.internal.Intrinsics.areEqual(((LiveStream)item).getStreamType(), "live")) {
            Intent intent = new Intent(this.fragment.getContext(), LivePlayerActivity.class);
            intent.putExtra("stream", ((LiveStream)item).getStreamId());
            this.fragment.startActivity(intent);
         } else {
            // A fragment with no activity, such as one already detached, drops the click silently.
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
               androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
               if (manager != null) {
                  FragmentTransaction transaction = manager.beginTransaction();
                  if (transaction != null) {
                     // Adding to the back stack lets Back return from the details screen to the
                     // search results. The details replace whatever currently fills R.id.content.
                     transaction.addToBackStack(null);
                     if (transaction != null) {
                        transaction.replace(R.id.content, MovieDetailsFragment.Companion.newInstance(((LiveStream)item).getStreamId()));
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
            androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
               FragmentTransaction transaction = manager.beginTransaction();
               if (transaction != null) {
                  transaction.addToBackStack(null);
                  if (transaction != null) {
                     // Series details are keyed by the VodItem's series id, not by a stream id.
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

   ItemClickHandler(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
