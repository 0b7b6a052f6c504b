/*
 * A Realm transaction that merges a newly fetched list for one stream type into storage. It finds
 * stored streams of that type whose id is missing from the new list, copies the selected flag onto
 * incoming streams whose stored copy was selected, then deletes the stale rows and upserts the new
 * list. All reads of stored rows happen before any delete.
 */
package app.api;

import app.model.LiveStream;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class UpdateStreamsTransaction implements Realm.Transaction {
    /**
     * Incoming items are modified in place before they are written.
     */
    final List streams;
    final String streamType;

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(LiveStream.class);
        query.equalTo("streamType", this.streamType);
        Iterable results = query.findAll();
        ArrayList removed = new ArrayList();
        for (Object next : results) {
            LiveStream liveStream = (LiveStream) next;
            Object match = null;
            for (Object candidate : this.streams) {
                if (liveStream.getStreamId() == ((LiveStream) candidate).getStreamId()) {
                    match = candidate;
                    break;
                }
            }
            // Stored streams missing from the new list are deleted
            if (match == null) {
                removed.add(next);
            }
        }
        // Only selected stored streams are gathered, so the copy below can only turn the flag on;
        // an incoming stream keeps its own value when its stored copy is unselected.
        ArrayList selected = new ArrayList();
        for (Object next : results) {
            if (((LiveStream) next).isSelected()) {
                selected.add(next);
            }
        }
        // Example: stored stream 42 is selected and incoming 42 is not, so incoming 42 is saved as
        // selected. A selected stream missing from the new list finds no match and is deleted
        // below.
        for (LiveStream selectedStream : (List<LiveStream>) selected) {
            Object found;
            Iterator it = this.streams.iterator();
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    LiveStream incoming = (LiveStream) found;
                    if (selectedStream.getStreamId() == incoming.getStreamId()) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            LiveStream target = (LiveStream) found;
            if (target != null) {
                target.setSelected(selectedStream.isSelected());
            }
        }
        // Deleting only after both scans means no loop above reads a row that is already gone.
        for (Object stale : removed) {
            RealmObject realmObject = (LiveStream) stale;
            if (realmObject != null) {
                realmObject.deleteFromRealm();
            }
        }
        realm.insertOrUpdate(this.streams);
    }

    UpdateStreamsTransaction(String streamType, List streams) {
        this.streamType = streamType;
        this.streams = streams;
    }
}
