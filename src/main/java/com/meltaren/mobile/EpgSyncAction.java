/*
 * Action that starts EpgService from the main activity, but only when the cached EPG update time
 * is more than six hours in the past.
 */
package com.meltaren.mobile;

import android.app.Activity;
import android.content.Intent;

import app.cache.AppCache;
import com.brabetor.core.epg.EpgService;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

final class EpgSyncAction implements Action {
    final MainActivity activity;

    @Override
    public final void run() {
        // Example: update time T and now T+21600001 ms gives T+21600000 < now, so the service
        // starts; at exactly six hours it does not.
        if (AppCache.instance.getEpgUpdateTime() + TimeUnit.HOURS.toMillis(6L) < System.currentTimeMillis()) {
            Activity host = this.activity;
            host.startService(new Intent(host, EpgService.class));
        }

    }

    EpgSyncAction(MainActivity activity) {
        this.activity = activity;
    }
}
