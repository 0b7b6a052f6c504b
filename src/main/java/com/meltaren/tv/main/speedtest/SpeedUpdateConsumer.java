/*
 * Receives every item of the combined test stream on the main thread and moves the gauge only for
 * speed reports, converting bits per second into the Mb/s value the gauge shows.
 */
package com.meltaren.tv.main.speedtest;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import fr.bmartel.speedtest.SpeedTestReport;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class SpeedUpdateConsumer implements Consumer<Object> {
    SpeedUpdateConsumer(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // Location and server items also arrive here and are skipped by this check.
        if (value instanceof SpeedTestReport) {
            SpeedView speedView = (SpeedView)activity.findCachedView(IdResources.speedView);
            BigDecimal transferRate = ((SpeedTestReport)value).getTransferRateBit();
            // bit/s to Mb/s
            BigDecimal divisor = BigDecimal.valueOf(1048576);
            // For example, 10485760 bit/s divided by 1048576 gives 10, shown as 10.0 on the gauge;
            // the result keeps the transfer rate's scale.
            BigDecimal rate = transferRate.divide(divisor, RoundingMode.HALF_EVEN);
            speedView.setSpeedAt(rate.floatValue());
        }

    }

    final SpeedTestActivity activity;
}
