// Stand-in for Realm Java's RealmObject (io.realm:realm-android-library): base of the stored models.
package io.realm;

public abstract class RealmObject {
    public final void deleteFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        // This works outside a transaction here, where Realm throws.
        realm.db.delete(this);
        realm.db.committed();
    }

    /** The Realm holding this object, or null for a detached copy. */
    public Realm getRealm() {
        Realm realm = Realm.getDefaultInstance();
        return realm.db.isManaged(this) ? realm : null;
    }

    /** A detached copy is valid; a stored object is valid until it is deleted. */
    public final boolean isValid() {
        Realm realm = Realm.getDefaultInstance();
        return realm.db.isManaged(this) || !wasStored(realm);
    }

    private boolean wasStored(Realm realm) {
        return realm.db.deleted(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    /** The store is in memory, so an object is always loaded. */
    public final boolean load() {
        return true;
    }
}
