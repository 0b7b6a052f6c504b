/*
 * Kotlin no-argument function returning the server info currently held in the app cache. One
 * shared instance is exposed.
 */
package com.meltaren.mobile.live;

import app.cache.AppCache;
import app.model.ServerInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServerInfoProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
    public static final ServerInfoProvider INSTANCE = new ServerInfoProvider();

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }

    ServerInfoProvider() {
        super(0);
    }
}
