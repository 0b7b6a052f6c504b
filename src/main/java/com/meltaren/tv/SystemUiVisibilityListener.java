package com.meltaren.tv;

import android.view.View;

/**
 * The immersive flags are put back on each visibility change, so the system bars do not stay
 * visible.
 */
final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  final View view;

  // Re-applies the immersive full screen flags whenever the system bars reappear
  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    this.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  SystemUiVisibilityListener(View view) {
    this.view = view;
  }
}
