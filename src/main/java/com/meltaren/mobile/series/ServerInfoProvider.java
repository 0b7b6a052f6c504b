/*
 * A shared no-argument function whose every call returns the server info currently held by
 * AppCache.instance, so repeated calls see later cache changes.
 */
package com.meltaren.mobile.series;

import app.cache.AppCache;
import app.model.ServerInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServerInfoProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
    public static final ServerInfoProvider INSTANCE;

    static {
        INSTANCE = new ServerInfoProvider();
    }

    ServerInfoProvider() {
        super(0);
    }

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }
}
