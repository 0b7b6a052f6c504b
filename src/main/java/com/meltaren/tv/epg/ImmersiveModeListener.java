package com.meltaren.tv.epg;

import android.view.View;

// Re-applies the fullscreen flags whenever the system UI visibility changes.
final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
   final View view;

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      // Forces the same flag set back on whenever the system changes UI visibility.
      this.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
   }

   ImmersiveModeListener(View view) {
      this.view = view;
   }
}
