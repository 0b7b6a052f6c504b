/*
 * Handles clicks in the options row and acts only on OptionCard items, choosing the action by card
 * id. Ids 1, 5 and 7 start the program guide, speed test and parental lock activities. Ids 3 and 2
 * show the device and account dialogs, and 4 starts EpgService. Id 6 resets the content store,
 * zeroes the EPG update time and finishes the host activity. Any other id does nothing. These ids
 * must match those OptionsFragment gives its cards.
 */
package com.meltaren.tv.main.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import app.api.ContentRepository;
import app.cache.AppCache;

import com.brabetor.core.epg.EpgService;
import com.meltaren.tv.ParentalLockActivity;
import com.meltaren.tv.epg.EpgActivity;
import com.meltaren.tv.main.speedtest.SpeedTestActivity;

final class OptionClickListener implements BaseOnItemViewClickedListener<Object> {
   final OptionsFragment owner;

   @Override
   public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
      // Items of any other type, and clicks that carry no item, fall through with no action.
      if (item instanceof OptionCard) {
         OptionCard card = (OptionCard)item;
         Context context;
         if (card.getId() == 1) {
            context = this.owner.getContext();
            // The activity is started only while the owner still has a context, meaning while it
            // is attached.
            if (context != null) {
               context.startActivity(new Intent(this.owner.getContext(), EpgActivity.class));
            }
         } else if (card.getId() == 5) {
            context = this.owner.getContext();
            if (context != null) {
               context.startActivity(new Intent(this.owner.getContext(), SpeedTestActivity.class));
            }
         } else if (card.getId() == 6) {
            // Logout clears the stored content and the EPG update time before finishing. If the
            // owner has no activity, the data is still cleared but nothing closes.
            ContentRepository.instance.resetStore();
            AppCache.instance.setEpgUpdateTime(0L);
            Activity activity = this.owner.getActivity();
            if (activity != null) {
               activity.finish();
            }
         } else if (card.getId() == 3) {
            (new DeviceInfoFragment()).show(this.owner.getParentFragmentManager(), null);
         } else if (card.getId() == 2) {
            (new AccountInfoFragment()).show(this.owner.getParentFragmentManager(), null);
         } else if (card.getId() == 4) {
            // A long toast confirms the request before the service is started.
            Toast.makeText(this.owner.getContext(), "EPG update started", Toast.LENGTH_LONG).show();
            context = this.owner.getContext();
            if (context != null) {
               context.startService(new Intent(this.owner.getContext(), EpgService.class));
            }
         } else if (card.getId() == 7) {
            context = this.owner.getContext();
            if (context != null) {
               context.startActivity(new Intent(this.owner.getContext(), ParentalLockActivity.class));
            }
         }
      }

   }

   OptionClickListener(OptionsFragment owner) {
      this.owner = owner;
   }
}
