/*
 * A shared no-argument function whose every call returns the user info currently held by
 * AppCache.instance, read fresh on each call.
 */
package com.meltaren.mobile.series;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final UserInfoProvider INSTANCE;

    static {
        INSTANCE = new UserInfoProvider();
    }

    UserInfoProvider() {
        super(0);
    }

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }
}
