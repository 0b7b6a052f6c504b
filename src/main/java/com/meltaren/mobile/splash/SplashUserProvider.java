/*
 * Lazy initializer for SplashActivity's user: each invoke reads the current user record from
 * AppCache. The zero passed to the parent is the function's arity.
 */
package com.meltaren.mobile.splash;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SplashUserProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
  public static final SplashUserProvider instance = new SplashUserProvider();

  @Override
  public final UserInfo invoke() {
    return AppCache.instance.getUserInfo();
  }

  SplashUserProvider() {
    super(0);
  }
}
