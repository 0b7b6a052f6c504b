package app.main;

import app.cache.AppCache;

import io.realm.P;
import io.realm.V;
import io.realm.X;
import io.realm.l_2;
import io.realm.o;

/**
 * Instances compare equal and share one hash so repeated configurations that use a new migration
 * object still count as the same.
 */
public final class RealmMigration implements P {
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
    public void a(l_2 realm, long oldVersion, long newVersion) {
        X schema = realm != null ? realm.u() : null;
        // Version 0 to 1 adds an integer jobId to Epg.
        if (oldVersion == 0) {
            if (schema != null) {
                V epgSchema = schema.b("Epg");
                if (epgSchema != null) {
                    epgSchema.a("jobId", Integer.TYPE);
                }
            }
            oldVersion++;
        }
        // Version 1 to 2 has no schema change but must still advance the counter.
        if (oldVersion == 1) {
            oldVersion++;
        }
        if (oldVersion == 2) {
            V objectSchema;
            if (realm != null) {
                // Epg rows are deleted and the update time reset to 0 so program data is fetched
                // again.
                realm.b("Epg");
            }
            AppCache.instance.setEpgUpdateTime(0L);
            if (schema != null) {
                objectSchema = schema.a("PlayerPosition");
                if (objectSchema != null) {
                    // url is a required string and then marked by the second call on the same
                    // field name.
                    objectSchema = objectSchema.a("url", String.class, o.REQUIRED);
                    if (objectSchema != null) {
                        objectSchema = objectSchema.a("url");
                        if (objectSchema != null) {
                            objectSchema = objectSchema.a("position", Long.TYPE);
                            if (objectSchema != null) {
                                objectSchema.a("percent", Integer.TYPE);
                            }
                        }
                    }
                }
            }
            if (schema != null) {
                objectSchema = schema.b("Category");
                if (objectSchema != null) {
                    objectSchema.a("order", Integer.TYPE);
                }
            }
            if (schema != null) {
                objectSchema = schema.b("Epg");
                if (objectSchema != null) {
                    // Epg gains a list link to Stream and drops its single channel field.
                    V epgSchema = objectSchema.a("channels", schema.b("Stream"));
                    if (epgSchema != null) {
                        epgSchema.f("channel");
                    }
                }
            }
            oldVersion++;
        }
        // Version 3 to 4 adds the locked flag to Category; no counter increment follows since this
        // is the last step.
        if (oldVersion == 3 && schema != null) {
            V categorySchema = schema.b("Category");
            if (categorySchema != null) {
                categorySchema.a("locked", Boolean.TYPE);
            }
        }
    }
}
