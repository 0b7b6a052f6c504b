/*
 * Glide target for drawable-resource backgrounds, handled the same way as the URL target. The
 * loaded image gets a translucent black filter drawn only over its own pixels and goes to the
 * shared background manager, or is dropped if there is none.
 */
package com.meltaren.tv;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.leanback.app.BackgroundManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class TvBackgroundTarget extends SimpleTarget<Drawable> {
  @Override
  public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    resource.setColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_ATOP);
    BackgroundManager manager = TvBackgroundManager.access$getBackgroundManager$p(TvBackgroundManager.instance);
    if (manager != null) {
      manager.setDrawable(resource);
    }

  }

  TvBackgroundTarget() {
  }
}
