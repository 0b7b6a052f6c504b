// Stand-in for Realm Java's RealmObjectSchema (io.realm:realm-android-library): the fields of one
// class in a migration.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        // An existing name is overwritten here, whereas Realm throws for a duplicate field.
        fields.put(name, type);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema target) {
        fields.put(name, target);
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        fields.remove(name);
        return this;
    }
}
