package app.api;

import app.model.LiveStream;

import io.realm.Realm;

/**
 * Flips the selected flag of one stream and saves it.
 */
final class ToggleFavoriteTransaction implements Realm.Transaction {
    final LiveStream item;

    @Override
    public final void execute(Realm realm) {
        // XOR with true negates the current flag.
        this.item.setSelected(true ^ this.item.isSelected());
        realm.insertOrUpdate(this.item);
    }

    ToggleFavoriteTransaction(LiveStream liveStream) {
        this.item = liveStream;
    }
}
