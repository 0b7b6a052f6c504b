/*
 * Holds one leanback BackgroundManager for the whole process in a static field and feeds it
 * images. attach must run first. The load methods clear the current image and have Glide deliver
 * the new one to a target, which sets it through the static accessor. clearBackground releases and
 * drops the manager.
 */
package com.meltaren.tv;

import android.app.Activity;
import android.content.Context;

import androidx.leanback.app.BackgroundManager;

import com.bumptech.glide.Glide;

import com.meltaren2.R;

public final class TvBackgroundManager {
  public static final TvBackgroundManager instance;
  private static BackgroundManager backgroundManager;

  /**
   * Package-level access to the static manager for the Glide targets; the owner argument is
   * ignored.
   */
  public static final BackgroundManager access$getBackgroundManager$p(TvBackgroundManager owner) {
    return backgroundManager;
  }

  public final void attach(Activity activity) {
    backgroundManager = BackgroundManager.getInstance(activity);
    BackgroundManager manager = backgroundManager;
    if (manager != null) {
      manager.attach(activity.getWindow());
    }

    manager = backgroundManager;
    if (manager != null) {
      manager.setThemeDrawableResourceId(R.drawable.movie_bg);
    }

  }

  /**
   * If this is called before attach or after clearBackground, nothing is cleared and the target
   * drops the loaded image.
   */
  public final void loadDrawableResource(Context context, int resId) {
    BackgroundManager manager = backgroundManager;
    if (manager != null) {
      manager.clearDrawable();
    }

    Glide.with(context).load(Integer.valueOf(resId)).into(new TvBackgroundTarget());
  }

  public final void loadBackgroundUrl(Context context, String url) {
    BackgroundManager manager = backgroundManager;
    if (manager != null) {
      manager.clearDrawable();
    }

    Glide.with(context).load(url).into(new TvBackgroundAltTarget());
  }

  /**
   * Run when the activity is destroyed; the static field lets go of its manager.
   */
  public final void clearBackground() {
    BackgroundManager manager = backgroundManager;
    if (manager != null) {
      manager.release();
    }
    backgroundManager = null;

  }

  private TvBackgroundManager() {
  }

  static {
    TvBackgroundManager manager = new TvBackgroundManager();
    instance = manager;
  }
}
