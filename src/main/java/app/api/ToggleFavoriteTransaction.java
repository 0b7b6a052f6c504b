package app.api;

import app.model.LiveStream;

import io.realm.H;

/**
 * Flips the selected flag of one stream and saves it.
 */
final class ToggleFavoriteTransaction implements H.a_2 {
    final LiveStream item;

    @Override
    public final void a(H realm) {
        // XOR with true negates the current flag.
        this.item.setSelected(true ^ this.item.isSelected());
        realm.b(this.item);
    }

    ToggleFavoriteTransaction(LiveStream liveStream) {
        this.item = liveStream;
    }
}
