/*
 * Shows a long-press popup whose single entry depends on the program's recording state. The chosen
 * item is handled by RecordMenuItemListener.
 */
package com.meltaren.mobile.live;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.model.EpgProgram;

import com.meltaren2.R;
import kotlin.jvm.internal.Intrinsics;
import net.cydalor.vlcrecorder.RecordingService;

final class ProgramLongClickListener implements View.OnLongClickListener {
    final ProgramItemBinder binder;
    final EpgProgram program;

    @Override
    public final boolean onLongClick(View view) {
        androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(this.binder.factory.fragment.getContext(), R.style.AppTheme_PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        // Sort index -1 means no recording exists. Only a program that has not started yet gets
        // "Schedule Recording"; otherwise the menu is shown empty.
        if (this.program.getSortIndex() == -1) {
            if (this.program.startsInFuture()) {
                popupMenu.getMenu().add(0, 3, 3, "Schedule Recording");
            }
        } else if (this.program.hasFutureSortIndex()) {
            popupMenu.getMenu().add(0, 4, 4, "Cancel Recording");
        } else {
            // The sort index is set and its time is not ahead. If the file is already on the
            // device, "Watch Program" is offered. Otherwise "Stop Recording" appears only while
            // the recording service reports that job as active.
            EpgProgram epgProgram = this.program;
            Context context = this.binder.factory.fragment.getContext();
            // A detached fragment has no context; this throws instead of passing null to
            // isDownloaded.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            if (epgProgram.isDownloaded(context)) {
                popupMenu.getMenu().add(0, 5, 5, "Watch Program");
            } else {
                RecordingService recordingService = EpgFragment.getRecordingServiceOf(this.binder.factory.fragment);
                if (recordingService != null ? recordingService.isRecording(this.program.getSortIndex()) : false) {
                    popupMenu.getMenu().add(0, 6, 6, "Stop Recording");
                }
            }
        }
        // Item ids 3 to 6 added above are the ids RecordMenuItemListener switches on.
        popupMenu.setOnMenuItemClickListener(new RecordMenuItemListener(this));
        popupMenu.show();
        // Returning true consumes the long press, even when the menu has no items.
        return true;
    }

    ProgramLongClickListener(ProgramItemBinder binder, EpgProgram program) {
        this.binder = binder;
        this.program = program;
    }
}
