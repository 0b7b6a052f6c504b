package com.meltaren.mobile.speedtest;

import app.model.ServerEntry;
import app.model.ServerSettings;
import com.meltaren.model.LocationInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns null when the list is null or nothing matches; as a flatMap function it then gives an
 * empty stage, so the download runs on the fallback host. Comparison is null-safe, so a null cc
 * matches when there is no selected location.
 */
final class ServerMatcher<T, R> implements Function {
   final SpeedTestActivityMobile activity;

   public final ServerEntry apply(ServerSettings it) {
      Iterable servers = it.getServers();
      ServerEntry match = null;
      Object found = null;
      if(servers != null) {
         for(Object element : servers) {
            String cc = ((ServerEntry)element).getCc();
            // Read on each pass, though the value does not change within the loop.
            LocationInfo selected = SpeedTestActivityMobile.getLocation(this.activity);
            if(Intrinsics.areEqual(cc, selected != null ? selected.getCountryCode() : null)) {
               found = element;
               break;
            }
         }
         match = (ServerEntry)found;
         return match;
      }

      return match;
   }

   @Override
   public Object apply(Object settings) {
      ServerEntry match = apply((ServerSettings)settings);
      return match != null ? Observable.just(match) : Observable.empty();
   }

   ServerMatcher(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
