/*
 * Lists the fragment's recording directory when called, keeping only names that contain the
 * fragment's query. A null directory gives null, not an empty array.
 */
package com.meltaren.mobile.recording;

import java.io.File;
import java.util.concurrent.Callable;

final class ListFilesTask implements Callable<File[]> {
   final RecordingFragment owner;

   @Override
   public final File[] call() {
      File dir = this.owner.getRecordingDir();
      File[] files;
      if(dir != null) {
         files = dir.listFiles(new NameFilter(this));
      } else {
         files = null;
      }

      return files;
   }

   ListFilesTask(RecordingFragment fragment) {
      this.owner = fragment;
   }
}
