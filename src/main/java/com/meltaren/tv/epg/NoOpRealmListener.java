/*
 * Change listener that ignores every change. EpgResultsConsumer registers this single shared
 * INSTANCE on each channel result set it receives.
 */
package com.meltaren.tv.epg;

import app.model.LiveStream;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

final class NoOpRealmListener implements OrderedRealmCollectionChangeListener<RealmResults<LiveStream>> {
   public static final NoOpRealmListener INSTANCE = new NoOpRealmListener();

   @Override
   public final void onChange(RealmResults<LiveStream> results, OrderedCollectionChangeSet changeSet) {
   }
}
