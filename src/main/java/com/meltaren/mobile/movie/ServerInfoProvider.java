package com.meltaren.mobile.movie;

import app.cache.AppCache;
import app.model.ServerInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the server info from AppCache, read once through the lazy.
 */
final class ServiceProvider extends Lambda<ServerInfo> implements Function0<ServerInfo> {
   public static final ServiceProvider INSTANCE = new ServiceProvider();

   @Override
   public final ServerInfo invoke() {
      return AppCache.instance.getServerInfo();
   }

   ServiceProvider() {
      super(0);
   }
}
