/*
 * Keeps only entries for which isFile is true, so subfolders are left out. One shared instance is
 * used.
 */
package com.meltaren.mobile.recording;

import java.io.File;
import java.io.FileFilter;

final class ReadableFileFilter implements FileFilter {
   public static final ReadableFileFilter INSTANCE = new ReadableFileFilter();

   @Override
   public final boolean accept(File pathname) {
      return pathname.isFile();
   }
}
