/*
 * Lazy initializer for TvMainActivity's user, reading the current record from AppCache when first
 * invoked. The zero given to the parent is the arity.
 */
package com.meltaren.tv;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TvUserProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
  public static final TvUserProvider instance = new TvUserProvider();

  @Override
  public final UserInfo invoke() {
    return AppCache.instance.getUserInfo();
  }

  TvUserProvider() {
    super(0);
  }
}
