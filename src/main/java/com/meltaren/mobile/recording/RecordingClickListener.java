/*
 * Opens a recording folder in RecordingMobileActivity when its row is tapped, passing the folder
 * path as the "path" extra. A folder that is empty or cannot be listed shows a "No items" toast
 * instead.
 */
package com.meltaren.mobile.recording;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class RecordingClickListener implements View.OnClickListener {
   final RecordingItemBinder binder;
   final File folder;

   @Override
   public final void onClick(View it) {
      // list() returns null when the data is not a readable directory; that counts as empty.
      String[] names = this.folder.list();
      boolean empty;
      if(names == null || names.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      if(!empty) {
         Intent intent = new Intent(this.binder.factory.owner.getContext(), RecordingMobileActivity.class);
         // RecordingMobileActivity reads this "path" extra in attachOverlay and builds its file
         // list from it.
         intent.putExtra("path", this.folder.getPath());
         Context context = this.binder.factory.owner.getContext();
         // The intent is built before this check. Without a context, as for a fragment that is not
         // attached, the tap then does nothing.
         if(context != null) {
            context.startActivity(intent);
         }
      } else {
         Toast.makeText(this.binder.factory.owner.getContext(), "No items", Toast.LENGTH_LONG).show();
      }

   }

   RecordingClickListener(RecordingItemBinder binder, File data) {
      this.binder = binder;
      this.folder = data;
   }
}
