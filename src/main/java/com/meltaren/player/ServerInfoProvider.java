package com.meltaren.player;

import app.cache.AppCache;
import app.model.ServerInfo;

/**
 * Supplies server info from AppCache on first access to the server delegate.
 */
final class ServerInfoProvider extends h.f.b.j_2<ServerInfo> implements h.f.a.a_2<ServerInfo> {
    public static final ServerInfoProvider INSTANCE = new ServerInfoProvider();

    ServerInfoProvider() {
        super(0);
    }

    @Override
    public final ServerInfo b() {
        return AppCache.INSTANCE.getServerInfo();
    }
}
