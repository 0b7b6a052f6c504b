/*
 * Singleton that reads the server info from AppCache.instance on each invoke. TvPlaybackActivity's
 * lazy wrapper calls it only once per activity.
 */
package com.meltaren.player;

import app.cache.AppCache;
import app.model.ServerInfo;

final class ServerInfoProvider extends kotlin.jvm.internal.Lambda<ServerInfo> implements kotlin.jvm.functions.Function0<ServerInfo> {
    public static final ServerInfoProvider INSTANCE = new ServerInfoProvider();

    ServerInfoProvider() {
        super(0);
    }

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }
}
