/*
 * Toggles the speed test from the start button. Each click first zeroes the gauge and resets both
 * labels. It then starts a run when none is active, or else disposes the current run and restores
 * the idle state itself.
 */
package com.meltaren.mobile.speedtest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import io.reactivex.disposables.Disposable;

final class StartButtonClickListener implements View.OnClickListener {
   final SpeedTestActivityMobile activity;

   @Override
   public final void onClick(View it) {
      SpeedView speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
      speedView.setSpeedAt(0);
      TextView label = (TextView)this.activity.findCachedView(IdResources.txtUpload);
      label.setText("Upload ");
      label = (TextView)this.activity.findCachedView(IdResources.txtDownload);
      label.setText("Download ");
      if(!SpeedTestActivityMobile.isRunning(this.activity)) {
         SpeedTestActivityMobile.startSpeedTests(this.activity);
      } else {
         // Disposing does not trigger the stream's terminate action, so the flag, gauge and button
         // are reset here instead.
         Disposable disposable = SpeedTestActivityMobile.getSpeedTestDisposable(this.activity);
         if(disposable != null) {
            disposable.dispose();
         }

         SpeedTestActivityMobile.setRunning(this.activity, false);
         speedView = (SpeedView)this.activity.findCachedView(IdResources.speedView);
         speedView.setSpeedAt(0.0F);
         Button startButton = (Button)this.activity.findCachedView(IdResources.btnStart);
         startButton.setText("Start");
      }

   }

   StartButtonClickListener(SpeedTestActivityMobile activity) {
      this.activity = activity;
   }
}
