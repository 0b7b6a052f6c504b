// Stand-in for Realm Java's OrderedCollectionChangeSet (io.realm:realm-android-library); the app reads
// none of its members.
package io.realm;

public interface OrderedCollectionChangeSet {
}
