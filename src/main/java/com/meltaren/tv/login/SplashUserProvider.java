/*
 * A shared, stateless instance that reads UserInfo from AppCache on each invoke. SplashFragment
 * wraps it in a Lazy, so each splash instance reads the cache only once.
 */
package com.meltaren.tv.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.cache.AppCache;
import app.model.UserInfo;

final class SplashUserProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
    public static final SplashUserProvider INSTANCE = new SplashUserProvider();

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }

    SplashUserProvider() {
        super(0);
    }
}
