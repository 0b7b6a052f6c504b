/*
 * Long-press callback for recording cards. It opens a popup anchored to the pressed card with one
 * delete entry, and that entry's click goes to DeleteRecordingListener together with the pressed
 * item. It keeps the loader so that the delete path can reach the fragment for its context and for
 * reloading.
 */
package com.meltaren.tv.recordings;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.leanback.widget.Presenter;

import com.meltaren.AnchoredPopupMenu;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RecordingLongPressHandler extends Lambda implements Function2 {

    final RecordingsLoader loader;

    RecordingLongPressHandler(RecordingsLoader loader) {
        // Arity 2 matches invoke's data and view-holder arguments.
        super(2);
        this.loader = loader;
    }

    /**
     * The second argument must be the card's view holder. The callback always returns Unit.INSTANCE.
     */
    @Override public Object invoke(Object data, Object viewHolder) {
        showPopupMenu(data, (Presenter.ViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    public final void showPopupMenu(Object recording, Presenter.ViewHolder viewHolder) {
        Context context = loader.fragment.getContext();
        View view = viewHolder != null ? viewHolder.view : null;
        // A missing view holder or view throws NullPointerException, since the popup needs an
        // anchor view.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        PopupMenu popupMenu = new AnchoredPopupMenu(context, view);
        popupMenu.getMenu().add("Delete Recording");
        popupMenu.setOnMenuItemClickListener(new DeleteRecordingListener(this, recording));
        popupMenu.show();
    }
}
