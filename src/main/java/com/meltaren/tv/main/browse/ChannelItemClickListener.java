/*
 * Routes clicks in CategoryBrowseFragment's grid by item type. A LiveStream with type "live" opens
 * LivePlayerActivity, any other LiveStream opens MovieDetailsFragment, and a VodItem opens
 * SeriesDetailsFragment. Detail screens replace R.id.content and go on the back stack, so Back
 * returns to the grid. Items of any other type are ignored.
 */
package com.meltaren.tv.main.browse;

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

import kotlin.jvm.internal.Intrinsics;

final class ChannelItemClickListener implements OnItemViewClickedListener {
   ChannelItemClickListener(CategoryBrowseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
      if (item instanceof LiveStream) {
         LiveStream stream = (LiveStream) item;
         // areEqual also handles a null type, which is not "live" and so opens movie details.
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
                     // Without this entry, Back would leave the screen instead of returning to the
                     // grid.
                     transaction.addToBackStack(null);
                     if (transaction != null) {
                        // The details screen is keyed by the same stream id that the live branch
                        // passes to the player.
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
         // VodItem clicks follow the same transaction steps, but open series details by series id
         // instead of stream id.
         androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               if (transaction != null) {
                  transaction.addToBackStack(null);
                  if (transaction != null) {
                     transaction.replace(R.id.content, SeriesDetailsFragment.Companion.newInstance(((VodItem) item).getSeriesId()));
                     if (transaction != null) {
                        transaction.commit();
                     }
                  }
               }
            }
         }
      }

   }

   final CategoryBrowseFragment fragment;
}
