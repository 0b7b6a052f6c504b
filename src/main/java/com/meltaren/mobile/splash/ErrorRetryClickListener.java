/*
 * Retry button handler: it restarts the splash check in a new SplashActivity and finishes the
 * error screen, so only one of them remains.
 */
package com.meltaren.mobile.splash;

import android.content.Intent;
import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
  final ErrorActivity activity;

  @Override
  public final void onClick(View it) {
    this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
    this.activity.finish();
  }

  ErrorRetryClickListener(ErrorActivity activity) {
    this.activity = activity;
  }
}
