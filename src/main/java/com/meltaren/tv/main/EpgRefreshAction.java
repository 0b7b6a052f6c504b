/*
 * Rx action that starts EpgService once the cached EPG update time is more than six hours old.
 */
package com.meltaren.tv.main;

import android.content.Context;
import android.content.Intent;

import app.cache.AppCache;

import com.brabetor.core.epg.EpgService;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

final class EpgRefreshAction implements Action {
   final MainFragment mainFragment;

   @Override
   public void run() {
      // For example, a last update at hour 8 gives a refresh time of hour 14: a run at hour 15
      // starts the service, while a run at hour 13 does nothing.
      long epgRefreshTime = AppCache.instance.getEpgUpdateTime() + TimeUnit.HOURS.toMillis(6L);
      if (epgRefreshTime < System.currentTimeMillis()) {
         Context context = this.mainFragment.getContext();
         // The context is null when the fragment is detached, and then no service is started.
         if (context != null) {
            context.startService(new Intent(this.mainFragment.getContext(), EpgService.class));
         }
      }

   }

   EpgRefreshAction(MainFragment mainFragment) {
      this.mainFragment = mainFragment;
   }
}
