/*
 * Accepts only directories that list at least one entry; plain files and empty or unreadable
 * folders give false.
 */
package com.meltaren.tv.recordings;

import java.io.File;
import java.io.FileFilter;

final class NonEmptyDirFilter implements FileFilter {

    public static final NonEmptyDirFilter INSTANCE = new NonEmptyDirFilter();

    @Override public final boolean accept(File pathname) {
        File[] files = pathname.listFiles();
        return pathname.isDirectory() && files != null && !(files.length == 0);
    }
}
