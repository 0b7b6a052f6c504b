/*
 * Lazy initializer for MoviePlayerActivity's server info: a shared instance that reads it from
 * AppCache when first invoked.
 */
package com.meltaren.mobile.movie;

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
