package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.ServerInfo;

/**
 * Shared stateless supplier that reads the server info from the app cache on every call.
 */
final class PlayerSettingsProvider extends h.f.b.j_2<ServerInfo> implements h.f.a.a_2<ServerInfo> {
    public static final PlayerSettingsProvider INSTANCE = new PlayerSettingsProvider();

    PlayerSettingsProvider() {
        super(0);
    }

    @Override
    public final ServerInfo b() {
        return AppCache.instance.getServerInfo();
    }
}
