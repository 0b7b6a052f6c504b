/*
 * Accepts a name when it contains the owning fragment's current query, compared case-sensitively
 * because ignoreCase is false.
 */
package com.meltaren.mobile.recording;

import java.io.File;
import java.io.FilenameFilter;

final class NameFilter implements FilenameFilter {
   final ListFilesTask task;

   @Override
   public final boolean accept(File dir, String name) {
      return kotlin.text.StringsKt.contains(name, this.task.owner.getQuery(), false);
   }

   NameFilter(ListFilesTask task) {
      this.task = task;
   }
}
