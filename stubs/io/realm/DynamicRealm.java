// Stand-in for Realm Java's DynamicRealm (io.realm:realm-android-library), as a migration sees it.
// The in-memory store starts empty at the configured schema version, so no migration is ever run
// and a DynamicRealm holds a schema and no rows.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every row of the named class: there are none here. */
    public void delete(String className) {
    }
}
