package com.meltaren.mobile.recording;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gmediaplayer.core.MediaSource;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

final class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
   final RecordingLongClickListener this$0;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      String current = null;
      MediaSource it = RecordingMobileActivity.getCurrentItem(this.this$0.owner.owner.activity);
      if(it != null) {
         current = it.getUrl();
      }

      File file = this.this$0.$data;
      // Stop playback first if the recording being deleted is the one playing
      if(Intrinsics.areEqual((Object)current, (Object)file.getPath())) {
         this.this$0.owner.owner.activity.stopPlayer();
      }

      boolean deleted;
      if(this.this$0.$data.delete()) {
         deleted = true;
      } else {
         deleted = false;
      }

      // The list reloads only on success, so a failed delete leaves the row in place without any
      // message.
      if(deleted) {
         RecordingMobileActivity.reloadRecordings(this.this$0.owner.owner.activity);
      }

      return true;
   }

   DeleteMenuListener(RecordingLongClickListener listener) {
      this.this$0 = listener;
   }
}
