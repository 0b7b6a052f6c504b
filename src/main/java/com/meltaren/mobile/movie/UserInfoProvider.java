/*
 * Lazy initializer for MoviePlayerActivity's user info: a shared instance that reads it from
 * AppCache when first invoked.
 */
package com.meltaren.mobile.movie;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
   public static final UserInfoProvider INSTANCE = new UserInfoProvider();

   @Override
   public final UserInfo invoke() {
      return AppCache.instance.getUserInfo();
   }

   UserInfoProvider() {
      super(0);
   }
}
