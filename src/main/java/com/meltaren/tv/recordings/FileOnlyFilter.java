/*
 * Keeps only regular files when a folder is listed, so subfolders never appear as recording cards.
 */
package com.meltaren.tv.recordings;

import java.io.File;
import java.io.FileFilter;

final class FileOnlyFilter implements FileFilter {

    public static final FileOnlyFilter INSTANCE = new FileOnlyFilter();

    @Override public final boolean accept(File pathname) {
        return pathname.isFile();
    }
}
