/*
 * Handles the delete choice in a recording's popup menu by removing the recording file and then
 * asking the owning fragment to rebuild its rows.
 */
package com.meltaren.tv.recordings;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.io.File;

final class DeleteRecordingListener implements PopupMenu.OnMenuItemClickListener {

    private final RecordingLongPressHandler parent;
    private final Object recording;

    DeleteRecordingListener(RecordingLongPressHandler parent, Object recording) {
        this.parent = parent;
        this.recording = recording;
    }

    @Override public final boolean onMenuItemClick(MenuItem menuItem) {
        File recordingFile = (File) recording;
        if (recordingFile != null) {
            recordingFile.delete();
        }
        // The rows reload even when the recording is null and nothing was deleted; returning true
        // marks the click as handled.
        RecordingsFragment.reloadRecordings(parent.loader.fragment);
        return true;
    }
}
