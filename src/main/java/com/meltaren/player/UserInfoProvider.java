package com.meltaren.player;

import app.cache.AppCache;
import app.model.UserInfo;

/**
 * Supplies user info from AppCache on first access to the user delegate.
 */
final class UserInfoProvider extends h.f.b.j_2<UserInfo> implements h.f.a.a_2<UserInfo> {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    UserInfoProvider() {
        super(0);
    }

    @Override
    public final UserInfo b() {
        return AppCache.INSTANCE.getUserInfo();
    }
}
