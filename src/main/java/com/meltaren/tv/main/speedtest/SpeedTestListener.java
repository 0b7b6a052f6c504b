/*
 * Bridges the speed test socket's callbacks into the Rx emitter created by SpeedTestEmitter.
 * Progress reports are passed on as items. Completion emits the last report, completes the stream
 * and shows the final rate in the download label, while an error ends the stream with the socket's
 * message. Completion and error both force-stop the socket.
 */
package com.meltaren.tv.main.speedtest;

import android.widget.TextView;

import com.meltaren.IdResources;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SpeedTestListener implements ISpeedTestListener {
    SpeedTestListener(SpeedTestEmitter speedTestEmitter, SpeedTestSocket transferTask, ObservableEmitter emitter) {
        this.speedTestEmitter = speedTestEmitter;
        this.transferTask = transferTask;
        this.emitter = emitter;
    }

    @Override
    public void onCompletion(SpeedTestReport speedTestResult) {
        if (speedTestResult != null) {
            BigDecimal transferRate = speedTestResult.getTransferRateBit();
            // bit/s to Mb/s
            BigDecimal divisor = BigDecimal.valueOf(1048576);
            // The rate computed here feeds only the download label, posted below so it runs on the
            // UI thread. divide with a rounding mode keeps the transfer rate's scale, so at scale
            // 0, 15000000 bit/s gives 14 (14.31 rounded half-even).
            BigDecimal rate = transferRate.divide(divisor, RoundingMode.HALF_EVEN);
            this.transferTask.forceStopTask();
            // Emitting the final report before onComplete lets SpeedUpdateConsumer show the last
            // speed before TestCompleteAction returns the gauge to zero.
            this.emitter.onNext(speedTestResult);
            this.emitter.onComplete();
            ((TextView)speedTestEmitter.activity.findCachedView(IdResources.txtDownload)).post(new DownloadTextUpdater(rate, this));
        }

    }

    @Override
    public void onProgress(float percent, SpeedTestReport speedTestResult) {
        if (speedTestResult != null) {
            Emitter emitter = this.emitter;
            if (emitter != null) {
                emitter.onNext(speedTestResult);
                return;
            }
        }

    }

    @Override
    public void onError(SpeedTestError error, String errorMessage) {
        Emitter emitter = this.emitter;
        if (emitter != null) {
            // The message becomes a plain Throwable, so ErrorConsumer prints only that text and
            // the SpeedTestError kind is not carried along.
            emitter.onError(new Throwable(errorMessage));
        }

        this.transferTask.forceStopTask();
    }

    final SpeedTestEmitter speedTestEmitter;
    final SpeedTestSocket transferTask;
    final ObservableEmitter emitter;
}
