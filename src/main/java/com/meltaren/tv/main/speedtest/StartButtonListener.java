/*
 * Toggles the test from the start button. Each click first clears the gauge and both labels. It
 * then starts a new run when none is active, or otherwise disposes the current run and resets the
 * gauge and button.
 */
package com.meltaren.tv.main.speedtest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.anastr.speedviewlib.SpeedView;
import com.meltaren.IdResources;

import io.reactivex.disposables.Disposable;

final class StartButtonListener implements View.OnClickListener {
    StartButtonListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((SpeedView)activity.findCachedView(IdResources.speedView)).setSpeedAt(0);
        TextView label = (TextView)activity.findCachedView(IdResources.txtUpload);
        label.setText("Upload ");
        label = (TextView)activity.findCachedView(IdResources.txtDownload);
        label.setText("Download ");
        if (!SpeedTestActivity.isRunning(activity)) {
            SpeedTestActivity.access$startTest(activity);
        } else {
            // Disposal does not trigger doOnComplete, so the running flag and button text are
            // reset here instead of by TestCompleteAction.
            Disposable disposable = SpeedTestActivity.getDisposable(activity);
            if (disposable != null) {
                disposable.dispose();
            }

            SpeedTestActivity.setRunning(activity, false);
            ((SpeedView)activity.findCachedView(IdResources.speedView)).setSpeedAt(0.0F);
            Button button = (Button)activity.findCachedView(IdResources.btnStart);
            button.setText("Start");
        }

    }

    final SpeedTestActivity activity;
}
