package com.meltaren.tv.epg;

import app.model.LiveStream;

import io.realm.W;
import io.realm.y;
import io.realm.z;

/**
 * Listener that ignores change notifications.
 */
final class NoOpRealmListener<T> implements z<W<LiveStream>> {
   public static final NoOpRealmListener INSTANCE = new NoOpRealmListener<>();

   @Override
   public final void a(W<LiveStream> results, y changeSet) {
   }
}
