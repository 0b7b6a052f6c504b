/*
 * A Realm transaction that wipes every stored object; its single shared instance holds no state.
 */
package app.api;

import io.realm.Realm;

final class ClearDatabaseTransaction implements Realm.Transaction {
    public final static ClearDatabaseTransaction INSTANCE = new ClearDatabaseTransaction();

    @Override
    public final void execute(Realm realm) {
        realm.deleteAll();
    }
}
