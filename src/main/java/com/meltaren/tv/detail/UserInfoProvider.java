/*
 * Lazy initializer that reads the user info from the AppCache singleton on the first access to a
 * series fragment's user field, for API login and stream URLs.
 */
package com.meltaren.tv.detail;

import app.cache.AppCache;
import app.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final UserInfoProvider INSTANCE;

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }

    UserInfoProvider() {
        super(0);
    }

    static {
        UserInfoProvider provider = new UserInfoProvider();
        INSTANCE = provider;
    }
}
