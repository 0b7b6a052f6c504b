/*
 * A Realm migration that upgrades a stored database one step at a time to schema version 4,
 * running every step from the stored version onward. equals and hashCode make all instances equal,
 * which matters because Realm compares configurations, and the migration is part of that
 * comparison.
 */
package app.main;

import app.cache.AppCache;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public final class RealmMigration implements io.realm.RealmMigration {
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmMigration;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    // Each block upgrades the schema by one version
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A null realm or schema only skips a step's changes; the version still advances.
        RealmSchema schema = realm != null ? realm.getSchema() : null;
        // Example: a version-1 database skips this block, passes through the empty 1-to-2 step,
        // runs the 2-to-3 step and ends by adding Category.locked.
        if (oldVersion == 0) {
            if (schema != null) {
                RealmObjectSchema epgSchema = schema.get("Epg");
                if (epgSchema != null) {
                    epgSchema.addField("jobId", Integer.TYPE);
                }
            }
            oldVersion++;
        }
        // The step from 1 to 2 makes no schema change.
        if (oldVersion == 1) {
            oldVersion++;
        }
        if (oldVersion == 2) {
            RealmObjectSchema objectSchema;
            if (realm != null) {
                realm.delete("Epg");
            }
            // Along with dropping every Epg row above, this resets the stored EPG update time to
            // 0.
            AppCache.instance.setEpgUpdateTime(0L);
            if (schema != null) {
                objectSchema = schema.create("PlayerPosition");
                if (objectSchema != null) {
                    objectSchema = objectSchema.addField("url", String.class, FieldAttribute.REQUIRED);
                    if (objectSchema != null) {
                        objectSchema = objectSchema.addPrimaryKey("url");
                        if (objectSchema != null) {
                            objectSchema = objectSchema.addField("position", Long.TYPE);
                            if (objectSchema != null) {
                                objectSchema.addField("percent", Integer.TYPE);
                            }
                        }
                    }
                }
            }
            if (schema != null) {
                objectSchema = schema.get("Category");
                if (objectSchema != null) {
                    objectSchema.addField("order", Integer.TYPE);
                }
            }
            if (schema != null) {
                objectSchema = schema.get("Epg");
                if (objectSchema != null) {
                    // Epg rows were already deleted in this step, so no data has to move from
                    // channel to the new channels list before channel is removed.
                    RealmObjectSchema epgSchema = objectSchema.addRealmListField("channels", schema.get("Stream"));
                    if (epgSchema != null) {
                        epgSchema.removeField("channel");
                    }
                }
            }
            oldVersion++;
        }
        // The last step does not advance oldVersion because no later step exists, so a step for
        // version 5 would need an increment here first.
        if (oldVersion == 3 && schema != null) {
            RealmObjectSchema categorySchema = schema.get("Category");
            if (categorySchema != null) {
                categorySchema.addField("locked", Boolean.TYPE);
            }
        }
    }
}
