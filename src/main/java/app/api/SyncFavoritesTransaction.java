/*
 * A Realm transaction that replaces every stored VodItem with the given favorites list. It first
 * copies the selected flag from each stored favorite to the incoming item with the same series id,
 * and it reads those stored rows before the delete removes them.
 */
package app.api;

import app.model.VodItem;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

final class SyncFavoritesTransaction implements Realm.Transaction {
    final List favorites;

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(VodItem.class);
        query.equalTo("isFavorite", Boolean.valueOf(true));
        Iterable<VodItem> storedFavorites = query.findAll();
        // Example: a stored favorite with series id 5 and selected true sets selected on the first
        // incoming item with id 5. An incoming item with no stored match keeps its own flag.
        for (VodItem storedItem : storedFavorites) {
            Object found;
            Iterator it = this.favorites.iterator();
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    VodItem incoming = (VodItem) found;
                    if (storedItem.getSeriesId() == incoming.getSeriesId()) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            VodItem target = (VodItem) found;
            if (target != null) {
                target.setSelected(storedItem.isSelected());
            }
        }
        // This removes every VodItem row, favorite or not, so afterwards the table holds only the
        // incoming items.
        realm.delete(VodItem.class);
        realm.insertOrUpdate(this.favorites);
    }

    SyncFavoritesTransaction(List list) {
        this.favorites = list;
    }
}
