/*
 * Zero-argument Kotlin function that returns the server info AppCache currently holds, reading it
 * again on each call; the static block creates one shared instance.
 */
package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.ServerInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeriesServerInfoProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
    public static final SeriesServerInfoProvider instance;

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }

    static {
        final SeriesServerInfoProvider provider = new SeriesServerInfoProvider();
        instance = provider;
    }

    SeriesServerInfoProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

}
