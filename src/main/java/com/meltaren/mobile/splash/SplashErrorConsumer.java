/*
 * Handles a failed account request by opening the error screen, which then picks its message from
 * the previously cached user, and by logging the error.
 */
package com.meltaren.mobile.splash;

import io.reactivex.functions.Consumer;

final class SplashErrorConsumer<T> implements Consumer<Throwable> {
  final SplashActivity activity;

  @Override
  public final void accept(Throwable throwable) {
    this.activity.openErrorScreen();
    throwable.printStackTrace();
  }

  SplashErrorConsumer(SplashActivity activity) {
    this.activity = activity;
  }
}
