/*
 * Shows recordings as rows built from a folder given at creation. Factory.newInstance stores the
 * folder, and onCreate sets the background, installs the click listener and starts the first load.
 * Each load runs RecordingsLoader in a Single, which refills the shared main adapter;
 * RecordingsRefreshConsumer then sets that adapter on the fragment. Deletions and permission
 * results call loadRecordings again, and it disposes the previous subscription first.
 */
package com.meltaren.tv.recordings;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren2.R;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class RecordingsFragment extends RowsSupportFragment {

    public static final Factory Companion = new Factory();
    /**
     * Created once on first access and reused by every load, so clearing and refilling it updates
     * the same rows.
     */
    private final kotlin.Lazy mainAdapterLazy = kotlin.LazyKt.lazy(MainAdapterFactory.INSTANCE);
    /**
     * Set only by Factory.newInstance; if the fragment is built another way it stays null, and
     * only the details row is shown.
     */
    private File directory;
    /**
     * Holds the latest load so that a new load or onDestroyView can cancel it.
     */
    private io.reactivex.disposables.Disposable loadDisposable;

    // Accessors used by the loader and listeners of this package.
    public static final ArrayObjectAdapter mainAdapterOf(RecordingsFragment fragment) {
        return fragment.getMainAdapter();
    }

    public static final File getDirectory(RecordingsFragment fragment) {
        return fragment.directory;
    }

    public static final void reloadRecordings(RecordingsFragment fragment) {
        fragment.loadRecordings();
    }

    @Override public void onDestroyView() {
        // Cancels a pending load so its consumer does not run after the view is torn down.
        io.reactivex.disposables.Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // A fragment with no host context throws NullPointerException here.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        TvBackgroundManager.instance.loadDrawableResource(context, R.drawable.movie_bg);

        setOnItemViewClickedListener(new RecordingClickListener(this));
        loadRecordings();
    }

    /**
     * Reloads once a permission request is answered, so the details row shows the new state.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        loadRecordings();
    }

    private ArrayObjectAdapter getMainAdapter() {
        return (ArrayObjectAdapter) mainAdapterLazy.getValue();
    }

    /**
     * Disposes the previous subscription first, so only the latest load can refresh the rows. The
     * loader fills the adapter the rows show, so it runs on the main thread.
     */
    private void loadRecordings() {
        io.reactivex.disposables.Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        loadDisposable = Single.fromCallable(new RecordingsLoader(this))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecordingsRefreshConsumer(this), ErrorLogger.INSTANCE);
    }

    public static final class Factory {

        public final RecordingsFragment newInstance(File directory) {
            Intrinsics.checkParameterIsNotNull(directory, "directory");
            RecordingsFragment recordingsFragment = new RecordingsFragment();
            recordingsFragment.directory = directory;
            return recordingsFragment;
        }
    }
}
