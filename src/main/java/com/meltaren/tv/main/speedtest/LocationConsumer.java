/*
 * Stores each location the lookup emits on the activity, so that ServerMatcher, which runs later
 * in the same concatenated stream, can compare country codes against it.
 */
package com.meltaren.tv.main.speedtest;

import com.meltaren.model.LocationInfo;

import io.reactivex.functions.Consumer;

final class LocationConsumer implements Consumer<LocationInfo> {
    LocationConsumer(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(LocationInfo location) {
        SpeedTestActivity.setLocation(activity, location);
    }

    final SpeedTestActivity activity;
}
