package com.meltaren.player;

import app.cache.AppCache;
import app.model.UserInfo;

/**
 * Supplies user info from AppCache on first access to the user delegate.
 */
final class UserInfoProvider extends kotlin.jvm.internal.Lambda<UserInfo> implements kotlin.jvm.functions.Function0<UserInfo> {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    UserInfoProvider() {
        super(0);
    }

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }
}
