// Stand-in for Realm Java (io.realm:realm-android-library), whose native core cannot load on a JVM:
// an in-memory database per app files directory (see RealmStore), with the members this app calls.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;

public class Realm implements Closeable {
    private static RealmStore store = new RealmStore();
    private static String storeDir;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore db;

    private Realm(RealmStore db) {
        this.db = db;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** One store per files directory, as the default.realm file lives there. */
    public static synchronized void init(Context context) {
        String dir = context.getFilesDir().getAbsolutePath();
        if (!dir.equals(storeDir)) {
            storeDir = dir;
            store = new RealmStore();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(store);
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(db, type, null);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (db) {
            // An exception leaves earlier writes in place here, whereas Realm cancels the whole
            // transaction.
            transaction.execute(this);
        }
        db.committed();
    }

    public void executeTransactionAsync(final Transaction transaction) {
        new Thread(() -> getDefaultInstance().executeTransaction(transaction)).start();
    }

    public void delete(Class<? extends RealmObject> type) {
        db.deleteClass(type);
    }

    public void deleteAll() {
        db.deleteAll();
    }

    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        // Always adds a new row and ignores the flags, whereas Realm throws if that primary key
        // already exists.
        return db.insert(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject o : objects) db.upsert(o);
    }

    public void insertOrUpdate(RealmObject object) {
        db.upsert(object);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (db) {
            return RealmStore.detach(object, RealmStore.identityMap());
        }
    }

    @Override
    public void close() {
    }
}
