/*
 * Handles the popup's delete choice for one recording file. It stops playback when the player's
 * current source URL equals the file's path, then deletes the file. Only after a successful delete
 * does it reload the activity's list, and that reload also closes the screen once no files remain.
 */
package com.meltaren.mobile.recording;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gmediaplayer.core.MediaSource;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

final class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
   final RecordingLongClickListener listener;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      String current = null;
      // The activity is reached through the long-click listener, then its file binder, then that
      // binder's adapter factory. With no source, current stays null and never equals a path.
      MediaSource source = RecordingMobileActivity.getCurrentItem(this.listener.owner.owner.activity);
      if(source != null) {
         current = source.getUrl();
      }

      File file = this.listener.file;
      // Stop playback first if the recording being deleted is the one playing
      if(Intrinsics.areEqual(current, file.getPath())) {
         this.listener.owner.owner.activity.stopPlayer();
      }

      boolean deleted;
      if(this.listener.file.delete()) {
         deleted = true;
      } else {
         deleted = false;
      }

      if(deleted) {
         RecordingMobileActivity.reloadRecordings(this.listener.owner.owner.activity);
      }

      // Returning true marks the click as handled even when the delete failed.
      return true;
   }

   DeleteMenuListener(RecordingLongClickListener listener) {
      this.listener = listener;
   }
}
