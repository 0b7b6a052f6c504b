/*
 * Lazy initializer that reads the server info from the AppCache singleton on the first access to a
 * series fragment's server field. Each fragment's Lazy keeps that value afterwards.
 */
package com.meltaren.tv.detail;

import app.cache.AppCache;
import app.model.ServerInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServerInfoProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
    public static final ServerInfoProvider INSTANCE;

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }

    ServerInfoProvider() {
        super(0);
    }

    static {
        ServerInfoProvider provider = new ServerInfoProvider();
        INSTANCE = provider;
    }
}
