package com.meltaren.mobile.recording;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps names that match the fragment's current query. The query is read on each call, so it
 * reflects the value at listing time.
 */
final class NameFilter implements FilenameFilter {
   final ListFilesTask this$0;

   @Override
   public final boolean accept(File dir, String name) {
      return h.i.d_2.a((CharSequence)name, (CharSequence)RecordingFragment.getQuery(this.this$0.owner), false, 2, (Object)null);
   }

   NameFilter(ListFilesTask task) {
      this.this$0 = task;
   }
}
