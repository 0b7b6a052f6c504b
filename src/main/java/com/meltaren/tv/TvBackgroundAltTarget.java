/*
 * Glide target for URL backgrounds. When the image is loaded it is darkened with a translucent
 * black filter, with SRC_ATOP keeping the image's own transparency, and then set on the shared
 * background manager. If the manager has been cleared, the image is dropped.
 */
package com.meltaren.tv;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.leanback.app.BackgroundManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class TvBackgroundAltTarget extends SimpleTarget<Drawable> {
  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    resource.setColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_ATOP);
    BackgroundManager manager = TvBackgroundManager.access$getBackgroundManager$p(TvBackgroundManager.instance);
    if (manager != null) {
      manager.setDrawable(resource);
    }

  }

  TvBackgroundAltTarget() {
  }
}
