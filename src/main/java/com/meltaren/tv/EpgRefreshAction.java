package com.meltaren.tv;

import android.content.Intent;

import app.cache.AppCache;

import com.brabetor.core.epg.EpgService;

import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

final class EpgRefreshAction implements Action {
  final TvMainActivity activity;

  // Starts the EPG service when the last EPG update is older than six hours
  @Override
  public final void run() {
    // Six hours in milliseconds is 21600000.
    long threshold = TimeUnit.HOURS.toMillis(6L);
    // An update time of 0 is always older than six hours, so a first run starts the service.
    if (AppCache.instance.getEpgUpdateTime() + threshold < System.currentTimeMillis()) {
      this.activity.startService(new Intent(this.activity, EpgService.class));
    }

  }

  EpgRefreshAction(TvMainActivity activity) {
    this.activity = activity;
  }
}
