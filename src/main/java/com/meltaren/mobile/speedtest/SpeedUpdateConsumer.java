/*
 * Moves the gauge for each item of the speed test stream. That stream also carries the location
 * and the matched server, so only SpeedTestReport items are used and the rest are ignored.
 */
package com.meltaren.mobile.speedtest;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import fr.bmartel.speedtest.SpeedTestReport;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class SpeedUpdateConsumer<T> implements Consumer<Object> {
   final SpeedTestActivityMobile activity;

   @Override
   public final void accept(Object it) {
      if(it instanceof SpeedTestReport) {
         SpeedView speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
         BigDecimal transferRateBit = ((SpeedTestReport)it).getTransferRateBit();
         BigDecimal divisor = BigDecimal.valueOf(1048576);
         // Same conversion as the completion handler: bits per second over 1048576, so 10485760
         // shows 10 on the gauge.
         BigDecimal speedMbps = transferRateBit.divide(divisor, RoundingMode.HALF_EVEN);
         speedView.setSpeedAt(speedMbps.floatValue());
      }

   }

   SpeedUpdateConsumer(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
