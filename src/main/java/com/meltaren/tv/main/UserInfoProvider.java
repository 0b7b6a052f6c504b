/*
 * Function0, shared as one instance, that returns AppCache's current UserInfo each time it is
 * invoked.
 */
package com.meltaren.tv.main;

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
