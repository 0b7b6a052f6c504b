/*
 * A Realm transaction that deletes EPG programs whose stop time falls more than seven days before
 * the moment it runs.
 */
package app.api;

import app.model.EpgProgram;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.joda.time.DateTime;

final class ClearOldHistoryTransaction implements Realm.Transaction {
    public final static ClearOldHistoryTransaction INSTANCE = new ClearOldHistoryTransaction();

    @Override
    public final void execute(Realm realm) {
        DateTime cutoff = new DateTime().minusDays(7);
        RealmQuery query = realm.where(EpgProgram.class);
        // The comparison is strict, so a program stopping exactly at the cutoff millisecond is
        // kept.
        query.lessThan("stopTimestamp", cutoff.getMillis());
        query.findAll().deleteAllFromRealm();
    }
}
