// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (io.realm:realm-android-library): the
// interface of Realm's generated proxy classes. The in-memory store makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
