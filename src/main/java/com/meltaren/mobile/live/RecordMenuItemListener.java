/*
 * Acts on the item picked from a program's long-press menu, dispatching on the item id set by
 * ProgramLongClickListener. The ids map to schedule (3), cancel (4), watch (5) and stop (6).
 */
package com.meltaren.mobile.live;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.model.EpgProgram;

import com.meltaren.utils.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import net.cydalor.vlcrecorder.RecordingService;

final class RecordMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ProgramLongClickListener owner;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        switch (it.getItemId()) {
            case 3:
                // Scheduling runs inside tryCatch with ErrorLogger, so an exception such as a
                // missing playing stream is printed instead of crashing the click.
                MiscUtilsKt.tryCatch$default(new ScheduleRecordingAction(this), ErrorLogger.INSTANCE, null, 4, null);
                break;
            case 4:
                // The fragment's cancel path clears the program's recording state and job.
                EpgFragment.cancelRecordingOf(this.owner.binder.factory.fragment, this.owner.program);
                break;
            case 5:
                EpgProgram data = this.owner.program;
                Intrinsics.checkExpressionValueIsNotNull(data, "data");
                Context context = this.owner.binder.factory.fragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                // Opens the downloaded program in the player; a detached fragment throws above
                // before this is reached.
                MiscUtilsKt.openPlayer(data, context);
                break;
            case 6:
                RecordingService recordingService = EpgFragment.getRecordingServiceOf(this.owner.binder.factory.fragment);
                // With no bound recording service nothing is stopped, yet the click still counts
                // as handled.
                if (recordingService != null) {
                    recordingService.stopRecording(this.owner.program.getSortIndex());
                    break;
                }
                break;
            default:
                // Unknown ids return false so the menu can pass the click on.
                return false;
        }
        return true;
    }

    RecordMenuItemListener(ProgramLongClickListener owner) {
        this.owner = owner;
    }
}
