/*
 * Bridges the socket's callbacks into the download stage's emitter. Progress reports are passed on
 * as they arrive. Completion emits the final report, completes the stage and posts the download
 * speed to the text view. Errors become a Throwable carrying the socket's message, and the socket
 * is then stopped.
 */
package com.meltaren.mobile.speedtest;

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
   final DownloadSubscriber source;
   final SpeedTestSocket socket;
   final ObservableEmitter emitter;

   @Override
   public void onCompletion(final SpeedTestReport result) {
      if(result != null) {
         BigDecimal transferRateBit = result.getTransferRateBit();
         BigDecimal divisor = BigDecimal.valueOf(1048576);
         // Bits per second divided by 1048576 (2^20), keeping the dividend's scale; for example
         // 15728640 gives 15.
         BigDecimal speedMbps = transferRateBit.divide(divisor, RoundingMode.HALF_EVEN);
         // The socket is stopped before the stage completes, so it sends no more progress after
         // onComplete.
         this.socket.forceStopTask();
         this.emitter.onNext(result);
         this.emitter.onComplete();
         // onCompletion may not run on the UI thread, so the text update, and with it the view
         // lookup through the activity's cache, is posted to the UI thread.
         this.source.activity.runOnUiThread(new DownloadSpeedUpdater(speedMbps, this));
      }
   }

   @Override
   public void onProgress(float percentComplete, SpeedTestReport speedTestReport) {
      // Null reports are skipped.
      if(speedTestReport != null) {
         Emitter progressEmitter = this.emitter;
         if(progressEmitter != null) {
            progressEmitter.onNext(speedTestReport);
         }
      }

   }

   @Override
   public void onError(SpeedTestError speedTestError, String errorMessage) {
      Emitter errorEmitter = this.emitter;
      if(errorEmitter != null) {
         // The error ends the whole concatenated stream, which triggers ResetUiAction and
         // ErrorLogger.
         errorEmitter.onError(new Throwable(errorMessage));
      }

      this.socket.forceStopTask();
   }

   SpeedTestListener(DownloadSubscriber source, SpeedTestSocket socket, ObservableEmitter emitter) {
      this.source = source;
      this.socket = socket;
      this.emitter = emitter;
   }
}
