/*
 * Click handler for one row of the player screen's file list. It asks the activity to play that
 * row's file, which also sets the video title.
 */
package com.meltaren.mobile.recording;

import android.view.View;

import java.io.File;

final class PlayClickListener implements View.OnClickListener {
   final RecordingFileBinder owner;
   final File file;

   @Override
   public final void onClick(View it) {
      RecordingMobileActivity.selectRecording(this.owner.owner.activity, this.file);
   }

   PlayClickListener(RecordingFileBinder factory, File data) {
      this.owner = factory;
      this.file = data;
   }
}
