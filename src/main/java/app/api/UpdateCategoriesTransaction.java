/*
 * A Realm transaction that merges a newly fetched category list of one type into storage. Stored
 * categories of that type that have no match are deleted. Incoming categories whose stored copy
 * was locked are marked locked. Two synthetic entries are then put at the front and the whole list
 * is upserted. The passed-in list is changed in place, so the caller sees the added entries
 * afterwards.
 */
package app.api;

import app.model.Category;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class UpdateCategoriesTransaction implements Realm.Transaction {
    /**
     * This list must be mutable because entries are inserted at its front, and it is the list
     * written to Realm.
     */
    final List categories;
    /**
     * It needs at least two entries, because indexes 0 and 1 are read for the synthetic entries. A
     * stored category whose id appears here also counts as matched.
     */
    final Integer[] specialIds;
    final String type;

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(Category.class);
        query.equalTo("type", this.type);
        RealmResults results = query.findAll();
        ArrayList removed = new ArrayList();
        for (Object next : results) {
            Category category = (Category) next;
            Object match = null;
            for (Object candidate : this.categories) {
                Category incoming = (Category) candidate;
                // A stored category survives if an incoming one has the same id or if its own id
                // is in specialIds. In the second case the first incoming entry counts as the
                // match, so with an empty incoming list even special ids are deleted.
                if (category.getCategoryIdValue() == incoming.getCategoryIdValue() || kotlin.collections.ArraysKt.contains(this.specialIds, Integer.valueOf(category.getCategoryIdValue()))) {
                    match = candidate;
                    break;
                }
            }
            // Stored categories missing from the new list are deleted
            if (match == null) {
                removed.add(next);
            }
        }
        // Stale rows are deleted only after the scan, so the loop above does not iterate a result
        // set that it is also shrinking.
        for (Object stale : removed) {
            RealmObject realmObject = (Category) stale;
            if (realmObject != null) {
                realmObject.deleteFromRealm();
            }
        }
        // This query is built from results, so only categories of this type are checked for the
        // locked flag.
        RealmQuery lockedQuery = results.where();
        lockedQuery.equalTo("locked", Boolean.valueOf(true));
        Iterable<Category> lockedCategories = lockedQuery.findAll();
        for (Category lockedCategory : lockedCategories) {
            Iterator it = this.categories.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    Category incoming = (Category) found;
                    if (lockedCategory.getCategoryIdValue() == incoming.getCategoryIdValue()) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Category target = (Category) found;
            if (target != null) {
                // An incoming category matching a locked one stays locked; ids with no locked
                // match keep what the server sent.
                target.setLockedValue(true);
            }
        }
        // Prepend the synthetic "Favorites" and "All" entries
        this.categories.add(0, new Category(this.specialIds[1].intValue(), "Favorites", 0, false, this.type, this.specialIds[0].intValue()));
        // Both inserts go to index 0, so "All", inserted last, ends up first and "Favorites"
        // second, ahead of the server's categories.
        this.categories.add(0, new Category(this.specialIds[0].intValue(), "All", 0, false, this.type, this.specialIds[1].intValue()));
        realm.insertOrUpdate(this.categories);
    }

    UpdateCategoriesTransaction(String type, List categories, Integer[] specialIds) {
        this.type = type;
        this.categories = categories;
        this.specialIds = specialIds;
    }
}
