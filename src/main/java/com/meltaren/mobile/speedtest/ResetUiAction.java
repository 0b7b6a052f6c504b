/*
 * Returns the screen to its idle state once the speed test stream completes or fails: clears the
 * running flag, relabels the button "Start" and brings the gauge to zero. It does not run when the
 * stream is disposed, so a user stop resets the screen separately.
 */
package com.meltaren.mobile.speedtest;

import android.widget.Button;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import io.reactivex.functions.Action;

final class ResetUiAction implements Action {
   final SpeedTestActivityMobile activity;

   @Override
   public final void run() {
      SpeedTestActivityMobile.setRunning(this.activity, false);
      Button startButton = (Button)this.activity.findCachedView(IdResources.btnStart);
      startButton.setText("Start");
      SpeedView speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
      speedView.setWithTremble(false);
      speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
      speedView.setSpeedAt(0);
      speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
      speedView.stop();
   }

   ResetUiAction(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
