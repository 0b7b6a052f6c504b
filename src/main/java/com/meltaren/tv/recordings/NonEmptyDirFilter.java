package com.meltaren.tv.recordings;

import java.io.File;
import java.io.FileFilter;

final class NonEmptyDirFilter implements FileFilter {

    public static final NonEmptyDirFilter INSTANCE = new NonEmptyDirFilter();

    /**
     * Accepts directories holding at least one entry of any kind.
     */
    @Override public final boolean accept(File pathname) {
        return pathname.isDirectory() && !(pathname.listFiles().length == 0);
    }
}
