/*
 * Callable run by the fragment's Single. It clears the fragment's main adapter and refills it in
 * place, so the rows appear once the refresh consumer sets that adapter. Each folder row gets its
 * own card presenter, which carries a long-press handler pointing back to this loader and, through
 * it, to the fragment.
 */
package com.meltaren.tv.recordings;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.meltaren.tv.main.CardPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;
import java.util.concurrent.Callable;

final class RecordingsLoader implements Callable {

    final RecordingsFragment fragment;

    RecordingsLoader(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    // Rebuilds the rows: a details row first, then one row per non-empty recordings folder.
    @Override public final Unit call() {
        // Clearing first keeps repeated loads from stacking duplicate rows.
        RecordingsFragment.mainAdapterOf(fragment).clear();

        RecordingDetailsPresenter detailsPresenter = new RecordingDetailsPresenter();
        // The details row checks and asks for storage permission through the fragment.
        detailsPresenter.setPermissionCheck(new PermissionCheckFunction(fragment));
        detailsPresenter.setOnPermissionRequest(new PermissionRequestFunction(fragment));
        ArrayObjectAdapter recordingDetailsAdapter = new ArrayObjectAdapter(detailsPresenter);
        // Unit serves as the single item, so the details row has exactly one card for the
        // presenter to bind.
        recordingDetailsAdapter.add(Unit.INSTANCE);
        RecordingsFragment.mainAdapterOf(fragment).add(new ListRow(recordingDetailsAdapter));

        File directory = RecordingsFragment.getDirectory(fragment);
        // With no directory, or when listing fails, only the details row remains.
        if (directory != null) {
            // Only folders with entries pass; a folder holding only subfolders still passes and
            // then shows an empty row, because FileOnlyFilter drops the subfolders.
            File[] files = directory.listFiles(NonEmptyDirFilter.INSTANCE);
            if (files != null) {
                for (File file : files) {
                    // A failed listing returns null, and the not-null check below turns that into
                    // an exception that ends this load.
                    File[] recordings = file.listFiles(FileOnlyFilter.INSTANCE);
                    ArrayObjectAdapter rowAdapter = RecordingsFragment.mainAdapterOf(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(file, "file");
                    // The header drops everything after the last dot, so a folder named shows.old
                    // is headed shows.
                    String folderName = kotlin.io.FilesKt.getNameWithoutExtension(file);
                    HeaderItem header = new HeaderItem(folderName);
                    CardPresenter recordingsPresenter = new CardPresenter();
                    recordingsPresenter.setCardLongClickAction(new RecordingLongPressHandler(this));
                    ArrayObjectAdapter listAdapter = new ArrayObjectAdapter(recordingsPresenter);
                    Intrinsics.checkExpressionValueIsNotNull(recordings, "list");
                    listAdapter.setItems(kotlin.collections.ArraysKt.toList(recordings), null);
                    rowAdapter.add(new ListRow(header, listAdapter));
                }

                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
