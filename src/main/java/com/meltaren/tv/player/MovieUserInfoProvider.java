/*
 * Stateless no-argument function; its one shared INSTANCE returns the app cache's current user
 * info each time it is invoked.
 */
package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.UserInfo;

final class MovieUserInfoProvider extends kotlin.jvm.internal.Lambda<UserInfo> implements kotlin.jvm.functions.Function0<UserInfo> {
    public static final MovieUserInfoProvider INSTANCE = new MovieUserInfoProvider();

    MovieUserInfoProvider() {
        super(0);
    }

    @Override
    public final UserInfo invoke() {
        return AppCache.instance.getUserInfo();
    }
}
