package com.meltaren.mobile.speedtest;

import android.view.View;

/**
 * Restores the 4102 flags whenever the system bars come back, keeping the screen in its
 * full-screen state.
 */
final class SystemUiKeeper implements View.OnSystemUiVisibilityChangeListener {
   final View decorView;

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      this.decorView.setSystemUiVisibility(4102);
   }

   SystemUiKeeper(View decorView) {
      this.decorView = decorView;
   }
}
