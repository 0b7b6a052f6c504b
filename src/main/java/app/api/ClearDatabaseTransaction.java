package app.api;

import io.realm.H;

/**
 * Runs the database-wide clear call within the transaction.
 */
final class ClearDatabaseTransaction implements H.a_2 {
    public final static ClearDatabaseTransaction INSTANCE = new ClearDatabaseTransaction();

    @Override
    public final void a(H realm) {
        realm.q();
    }
}
