package app.api;

import app.model.EpgProgram;

import io.realm.H;
import io.realm.RealmQuery;

import org.joda.time.DateTime;

/**
 * Deletes program entries whose stop time is before the cutoff.
 */
final class ClearOldHistoryTransaction implements H.a_2 {
    public final static ClearOldHistoryTransaction INSTANCE = new ClearOldHistoryTransaction();

    @Override
    public final void a(H realm) {
        // Cutoff is seven days before now; a stop time at that instant counts depending on the
        // comparison the query applies.
        DateTime cutoff = new DateTime().minusDays(7);
        RealmQuery query = realm.c(EpgProgram.class);
        query.c("stopTimestamp", cutoff.getMillis());
        query.e().a();
    }
}
