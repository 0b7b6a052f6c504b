/*
 * Stops the socket of a download test when its emitter is cancelled, which RxJava does when the
 * subscription is disposed by the stop button, a new run or onDestroy.
 */
package com.meltaren.tv.main.speedtest;

import fr.bmartel.speedtest.SpeedTestSocket;

import io.reactivex.functions.Cancellable;

final class TestCancelListener implements Cancellable {
    TestCancelListener(SpeedTestSocket transferTask) {
        this.transferTask = transferTask;
    }

    @Override
    public final void cancel() {
        this.transferTask.forceStopTask();
    }

    final SpeedTestSocket transferTask;
}
