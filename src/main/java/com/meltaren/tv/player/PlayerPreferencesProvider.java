package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.UserInfo;

/**
 * Shared stateless supplier that reads the user info from the app cache on every call.
 */
final class PlayerPreferencesProvider extends h.f.b.j_2<UserInfo> implements h.f.a.a_2<UserInfo> {
    public static final PlayerPreferencesProvider INSTANCE = new PlayerPreferencesProvider();

    PlayerPreferencesProvider() {
        super(0);
    }

    @Override
    public final UserInfo b() {
        return AppCache.instance.getUserInfo();
    }
}
