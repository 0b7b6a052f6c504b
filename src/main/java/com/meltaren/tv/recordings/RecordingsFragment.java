package com.meltaren.tv.recordings;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.U;
import androidx.leanback.widget.d_2;

import com.meltaren.tv.BackgroundHelper;
import com.meltaren2.R;

import f.b.s;

import h.f.b.i_2;

import java.io.File;

/**
 * Lists the recordings found under the directory given to the factory. A details row comes first,
 * then one row per non-empty folder.
 */
public final class RecordingsFragment extends U {

    public static final Factory Companion = new Factory();
    /**
     * The main adapter is built on first use. The loader, listeners and refresh consumer all reach
     * it through mainAdapterOf.
     */
    private final h.e_2 mainAdapterLazy = h.f_2.a(MainAdapterFactory.INSTANCE);
    private File directory;
    private f.b.b.b_2 loadDisposable;

    // Accessors used by the loader and listeners of this package.
    public static final d_2 mainAdapterOf(RecordingsFragment fragment) {
        return fragment.getMainAdapter();
    }

    public static final File getDirectory(RecordingsFragment fragment) {
        return fragment.directory;
    }

    public static final void reloadRecordings(RecordingsFragment fragment) {
        fragment.loadRecordings();
    }

    /**
     * Cancels any load still in flight before handing on to the superclass.
     */
    @Override public void U() {
        f.b.b.b_2 disposable = loadDisposable;
        if (disposable != null) {
            disposable.c();
        }
        super.U();
    }

    @Override public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        Context context = p();
        // Throws when the fragment has no context at this point.
        if (context == null) {
            i_2.a();
            throw null;
        }
        BackgroundHelper.instance.loadDrawableResource(context, R.drawable.movie_bg);

        a(new RecordingClickListener(this));
        loadRecordings();
    }

    private d_2 getMainAdapter() {
        return (d_2) mainAdapterLazy.getValue();
    }

    /**
     * Disposes the previous subscription first, so only the latest load can refresh the rows.
     */
    private void loadRecordings() {
        f.b.b.b_2 disposable = loadDisposable;
        if (disposable != null) {
            disposable.c();
        }
        loadDisposable = s.a(new RecordingsLoader(this))
                .b(f.b.h.b_2.b()).a(f.b.a.b.b_2.a())
                .a(new RecordingsRefreshConsumer(this), ErrorLogger.INSTANCE);
    }

    public static final class Factory {

        /**
         * The directory is required. It is stored on the new fragment and later read by the
         * loader.
         */
        public final RecordingsFragment newInstance(File directory) {
            i_2.b(directory, "directory");
            RecordingsFragment recordingsFragment = new RecordingsFragment();
            recordingsFragment.directory = directory;
            return recordingsFragment;
        }
    }
}
