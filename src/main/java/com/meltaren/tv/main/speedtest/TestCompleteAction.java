/*
 * Resets the screen once the whole test stream completes: clears the running flag, puts Start back
 * on the button and returns the gauge to zero with trembling off. It is attached after observeOn,
 * so these view calls happen on the main thread.
 */
package com.meltaren.tv.main.speedtest;

import android.widget.Button;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import io.reactivex.functions.Action;

final class TestCompleteAction implements Action {
    TestCompleteAction(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SpeedTestActivity.setRunning(activity, false);
        Button button = (Button)activity.findCachedView(IdResources.btnStart);
        button.setText("Start");
        SpeedView speedView = (SpeedView)activity.findCachedView(IdResources.speedView);
        speedView.setWithTremble(false);
        ((SpeedView)activity.findCachedView(IdResources.speedView)).setSpeedAt(0);
        ((SpeedView)activity.findCachedView(IdResources.speedView)).stop();
    }

    final SpeedTestActivity activity;
}
