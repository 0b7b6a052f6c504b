/*
 * Stateless no-argument function; its one shared INSTANCE returns the app cache's current server
 * info each time it is invoked, not a copy taken at creation.
 */
package com.meltaren.tv.player;

import app.cache.AppCache;
import app.model.ServerInfo;

final class MovieServerInfoProvider extends kotlin.jvm.internal.Lambda<ServerInfo> implements kotlin.jvm.functions.Function0<ServerInfo> {
    public static final MovieServerInfoProvider INSTANCE = new MovieServerInfoProvider();

    MovieServerInfoProvider() {
        // Arity 0, matching the no-argument invoke.
        super(0);
    }

    @Override
    public final ServerInfo invoke() {
        return AppCache.instance.getServerInfo();
    }
}
