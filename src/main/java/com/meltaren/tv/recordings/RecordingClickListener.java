package com.meltaren.tv.recordings;

import android.content.Intent;

import androidx.leanback.widget.Fa;
import androidx.leanback.widget.Na;
import androidx.leanback.widget.ka;
import androidx.leanback.widget.o;

import com.meltaren.tv.player.RecordingPlayerActivity;

import java.io.File;

final class RecordingClickListener implements o {

    private final RecordingsFragment fragment;

    RecordingClickListener(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only File items inside ka rows start playback. The details row's item is not a File, so
     * clicks on it are ignored.
     */
    @Override public final void a(Fa.a_2 itemViewHolder, Object item, Na.b_2 rowViewHolder, Object row) {
        if (!(row instanceof ka)) {
            return;
        }

        if (!(item instanceof File)) {
            return;
        }

        // The player receives the file's path plus a title derived from the same file.
        Intent intent = new Intent(fragment.p(), RecordingPlayerActivity.class);
        intent.putExtra("path", ((File) item).getPath());
        intent.putExtra("title", h.e.c_2.a((File) item));
        fragment.a(intent);
    }
}
