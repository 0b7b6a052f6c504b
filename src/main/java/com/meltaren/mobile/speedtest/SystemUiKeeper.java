package com.meltaren.mobile.speedtest;

import android.view.View;

/**
 * Restores the immersive full-screen flags whenever the system bars come back, keeping the screen in its
 * full-screen state.
 */
final class SystemUiKeeper implements View.OnSystemUiVisibilityChangeListener {
   final View decorView;

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      this.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
   }

   SystemUiKeeper(View decorView) {
      this.decorView = decorView;
   }
}
