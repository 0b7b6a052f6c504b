/*
 * Login button handler for the error screen: it opens the login screen and finishes the error
 * activity so that it leaves the back stack.
 */
package com.meltaren.mobile.splash;

import android.content.Intent;
import android.view.View;

final class ErrorLoginClickListener implements View.OnClickListener {
  final ErrorActivity activity;

  @Override
  public final void onClick(View it) {
    this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
    this.activity.finish();
  }

  ErrorLoginClickListener(ErrorActivity activity) {
    this.activity = activity;
  }
}
