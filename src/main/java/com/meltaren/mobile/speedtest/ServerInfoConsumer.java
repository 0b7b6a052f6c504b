/*
 * Stores a matched server on the activity so the download stage can use its URL. A null value
 * leaves the previous one in place.
 */
package com.meltaren.mobile.speedtest;

import app.model.ServerEntry;

import io.reactivex.functions.Consumer;

final class ServerInfoConsumer<T> implements Consumer<ServerEntry> {
   final SpeedTestActivityMobile activity;

   @Override
   public final void accept(ServerEntry serverInfo) {
      if(serverInfo != null) {
         SpeedTestActivityMobile.setServerInfo(this.activity, serverInfo);
      }

   }

   ServerInfoConsumer(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
