/*
 * On a long press, shows a one-item popup anchored to the pressed row that offers to delete that
 * recording. Choosing the item passes control to DeleteMenuListener, which reads this listener's
 * file.
 */
package com.meltaren.mobile.recording;

import android.view.View;
import android.widget.PopupMenu;

import com.meltaren.AnchoredPopupMenu;

import java.io.File;

final class RecordingLongClickListener implements View.OnLongClickListener {
   final RecordingFileBinder owner;
   final File file;

   @Override
   public final boolean onLongClick(View it) {
      RecordingMobileActivity activity = this.owner.owner.activity;
      PopupMenu popup = new AnchoredPopupMenu(activity, it);
      popup.getMenu().add("Delete Recording");
      popup.setOnMenuItemClickListener(new DeleteMenuListener(this));
      popup.show();
      // Returning true consumes the long press, so no ordinary click follows it.
      return true;
   }

   RecordingLongClickListener(RecordingFileBinder factory, File data) {
      this.owner = factory;
      this.file = data;
   }
}
