package com.meltaren.mobile.speedtest;

import com.meltaren.model.LocationInfo;

import io.reactivex.functions.Consumer;

/**
 * Stores the location so ServerMatcher can compare its country code.
 */
final class SelectedServerConsumer<T> implements Consumer<LocationInfo> {
   final SpeedTestActivityMobile activity;

   @Override
   public final void accept(LocationInfo location) {
      SpeedTestActivityMobile.access$setSelectedServer$p(this.activity, location);
   }

   SelectedServerConsumer(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
