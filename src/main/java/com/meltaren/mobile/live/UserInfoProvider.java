/*
 * Kotlin no-argument function returning the user info currently held in the app cache. One shared
 * instance is exposed.
 */
package com.meltaren.mobile.live;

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
