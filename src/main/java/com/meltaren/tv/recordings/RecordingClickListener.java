/*
 * Starts the player activity when a recording card is clicked, passing the file's path and its
 * name without the extension as extras.
 */
package com.meltaren.tv.recordings;

import android.content.Intent;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.meltaren.tv.player.RecordingPlayerActivity;

import java.io.File;

final class RecordingClickListener implements BaseOnItemViewClickedListener {

    private final RecordingsFragment fragment;

    RecordingClickListener(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only File items inside ListRow rows start playback. The details row's item is not a File, so
     * clicks on it are ignored.
     */
    @Override public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (!(row instanceof ListRow)) {
            return;
        }

        if (!(item instanceof File)) {
            return;
        }

        // The path extra carries the file's full path, while the title drops the extension, so a
        // file named news.ts gets the title news.
        Intent intent = new Intent(fragment.getContext(), RecordingPlayerActivity.class);
        intent.putExtra("path", ((File) item).getPath());
        intent.putExtra("title", kotlin.io.FilesKt.getNameWithoutExtension((File) item));
        // The activity is started through the fragment rather than through a bare context.
        fragment.startActivity(intent);
    }
}
