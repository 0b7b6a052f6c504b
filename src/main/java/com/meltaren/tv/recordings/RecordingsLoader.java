package com.meltaren.tv.recordings;

import androidx.leanback.widget.Z;
import androidx.leanback.widget.d_2;
import androidx.leanback.widget.ka;

import com.meltaren.tv.main.CardPresenter;

import h.f.b.i_2;
import h.m_2;

import java.io.File;
import java.util.concurrent.Callable;

final class RecordingsLoader implements Callable {

    final RecordingsFragment fragment;

    RecordingsLoader(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    // Rebuilds the rows: a details row first, then one row per non-empty recordings folder.
    @Override public final m_2 call() {
        // Clears all rows first so repeated loads do not stack duplicates.
        RecordingsFragment.mainAdapterOf(fragment).h();

        d_2 recordingDetailsAdapter = new d_2(new RecordingDetailsPresenter());
        // One placeholder item; the details presenter ignores it and draws from app state.
        recordingDetailsAdapter.a(m_2.a);
        RecordingsFragment.mainAdapterOf(fragment).a(new ka(recordingDetailsAdapter));

        File directory = RecordingsFragment.getDirectory(fragment);
        // With no directory, or when listing fails, only the details row remains and null is
        // returned.
        if (directory != null) {
            File[] files = directory.listFiles(NonEmptyDirFilter.INSTANCE);
            if (files != null) {
                for (File file : files) {
                    File[] list = file.listFiles(FileOnlyFilter.INSTANCE);
                    d_2 rowAdapter = RecordingsFragment.mainAdapterOf(fragment);
                    i_2.a(file, "file");
                    String s = h.e.c_2.a(file);
                    Z header = new Z(s);
                    CardPresenter recordingsPresenter = new CardPresenter();
                    // Each folder row gets its own presenter and long-press handler bound to this
                    // loader.
                    recordingsPresenter.setOnItemLongClick(new RecordingLongPressHandler(this));
                    d_2 list_adapter = new d_2(recordingsPresenter);
                    i_2.a(list, "list");
                    list_adapter.a(h.a.b_2.b(list), null);
                    rowAdapter.a(new ka(header, list_adapter));
                }

                return m_2.a;
            }
        }

        return null;
    }
}
