// Stand-in for Realm Java's OrderedRealmCollectionChangeListener (io.realm:realm-android-library).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
