package com.meltaren.mobile.speedtest;

import fr.bmartel.speedtest.SpeedTestSocket;
import io.reactivex.functions.Cancellable;

/**
 * Runs the socket's forceStopTask() when the emitter is disposed, ending the transfer.
 */
final class DisposableCanceller implements Cancellable {
   final SpeedTestSocket socket;

   @Override
   public final void cancel() {
      this.socket.forceStopTask();
   }

   DisposableCanceller(SpeedTestSocket socket) {
      this.socket = socket;
   }
}
