// Stand-in for Realm Java's RealmSchema (io.realm:realm-android-library): object schemas by class name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema created = new RealmObjectSchema(className);
        // A repeated name replaces the old schema here, where Realm throws.
        classes.put(className, created);
        return created;
    }

}
