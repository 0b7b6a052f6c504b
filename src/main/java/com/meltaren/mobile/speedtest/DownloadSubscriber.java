/*
 * Supplies the download stage of the speed test as an observable source. Each subscription gets
 * its own socket, which reports progress, completion and errors through the emitter. The download
 * URL is derived from the matched server's URL, or from a fixed host when no server was matched.
 */
package com.meltaren.mobile.speedtest;

import app.model.ServerEntry;

import fr.bmartel.speedtest.SpeedTestSocket;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class DownloadSubscriber<T> implements ObservableOnSubscribe<T> {
   final SpeedTestActivityMobile activity;

   @Override
   public final void subscribe(ObservableEmitter emitter) {
      SpeedTestSocket socket = new SpeedTestSocket();
      // Disposing the subscription stops this socket's transfer.
      emitter.setCancellable(new DisposableCanceller(socket));
      socket.addSpeedTestListener(new SpeedTestListener(this, socket, emitter));
      String baseUrl = null;
      // Server info is set only when an earlier stage found a matching server, so a null value
      // here means the fixed fallback host is used.
      if(SpeedTestActivityMobile.getServerInfo(this.activity) != null) {
         ServerEntry entry = SpeedTestActivityMobile.getServerInfo(this.activity);
         String url = entry.getUrl();
         if(url != null) {
            // keep everything up to and including the last '/'
            int index = StringsKt.getLastIndex(url);
            while(true) {
               if(index < 0) {
                  // With no '/' in the URL, only the file name is requested.
                  baseUrl = "";
                  break;
               }
               if(url.charAt(index) == '/') {
                  baseUrl = url.substring(0, index + 1);
                  break;
               }
               index--;
            }
         }
      } else {
         baseUrl = "http://speedtest.anc.acsalaska.net/speedtest/";
      }

      socket.startFixedDownload(Intrinsics.stringPlus(baseUrl, "random4000x4000.jpg"), 20000, 50);
   }

   DownloadSubscriber(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
