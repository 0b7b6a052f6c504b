package com.meltaren.tv.recordings;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.leanback.widget.Fa;

import com.meltaren.TvPopupMenu;

import h.f.a.c_2;
import h.f.b.i_2;
import h.f.b.j_2;
import h.m_2;

/**
 * Long-press handler for recording cards. It shows a one-item popup whose only choice deletes that
 * recording.
 */
final class RecordingLongPressHandler extends j_2 implements c_2 {

    final RecordingsLoader loader;

    RecordingLongPressHandler(RecordingsLoader loader) {
        super(2);
        this.loader = loader;
    }

    /**
     * The second argument must be the card's view holder. The callback always returns m_2.a.
     */
    @Override public Object a(Object data, Object viewHolder) {
        showPopupMenu(data, (Fa.a_2) viewHolder);
        return m_2.a;
    }

    public final void showPopupMenu(Object recording, Fa.a_2 viewHolder) {
        Context context = loader.fragment.p();
        View view = viewHolder != null ? viewHolder.a : null;
        // Throws rather than showing a menu with no anchor view.
        if (view == null) {
            i_2.a();
            throw null;
        }

        PopupMenu popupMenu = new TvPopupMenu(context, view);
        popupMenu.getMenu().add("Delete Recording");
        popupMenu.setOnMenuItemClickListener(new DeleteRecordingListener(this, recording));
        popupMenu.show();
    }
}
