/*
 * Stores each location looked up by the first stage on the activity, where the server-matching
 * stage later reads it.
 */
package com.meltaren.mobile.speedtest;

import com.meltaren.model.LocationInfo;

import io.reactivex.functions.Consumer;

final class LocationConsumer<T> implements Consumer<LocationInfo> {
   final SpeedTestActivityMobile activity;

   @Override
   public final void accept(LocationInfo location) {
      SpeedTestActivityMobile.setLocation(this.activity, location);
   }

   LocationConsumer(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
