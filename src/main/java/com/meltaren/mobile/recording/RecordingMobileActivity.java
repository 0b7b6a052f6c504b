/*
 * Player screen for one recording folder. attachOverlay inflates the overlay, reads the folder
 * path from the "path" extra, fills the list and starts playing its first file. The list holds
 * only regular files from that folder. When a reload finds none, the folder is deleted and the
 * activity finishes. Row listeners call back through the static helpers to play a file, read the
 * playing source, and reload after a delete.
 */
package com.meltaren.mobile.recording;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmediaplayer.core.MediaSource;
import com.meltaren.mobile.VodPlayerActivity;
import com.meltaren2.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import net.idik.lib.slimadapter.SlimAdapter;

public final class RecordingMobileActivity extends VodPlayerActivity {
   private HashMap viewCache;
   private Disposable disposable;
   private String recordingPath;
   /**
    * RecordingListAdapterFactory builds this adapter on the first getAdapter call, which
    * attachOverlay makes when it binds the RecyclerView.
    */
   private final Lazy lazyAdapter = LazyKt.lazy(new RecordingListAdapterFactory(this));

   /**
    * Lets the delete listener compare the playing source's URL with a file's path.
    */
   public static final MediaSource getCurrentItem(RecordingMobileActivity activity) {
      return activity.getMediaSource();
   }

   private final void loadRecordings() {
      // The filter passes regular files only, so subfolders never show up in the list.
      File[] array = (new File(this.recordingPath)).listFiles(ReadableFileFilter.INSTANCE);
      List recordings = kotlin.collections.ArraysKt.toList(array);
      if(!recordings.isEmpty()) {
         this.getAdapter().updateData(recordings);
      } else {
         // Nothing left in this folder: remove it and close the screen
         (new File(this.recordingPath)).delete();
         this.finish();
      }

   }

   /**
    * Called after a successful delete, so the list and the empty-folder check are run again.
    */
   public static final void reloadRecordings(RecordingMobileActivity activity) {
      activity.loadRecordings();
   }

   public static final void selectRecording(RecordingMobileActivity activity, File item) {
      activity.showRecording(item);
   }

   private final SlimAdapter getAdapter() {
      Lazy lazy = this.lazyAdapter;
      return (SlimAdapter)lazy.getValue();
   }

   private final void showRecording(File item) {
      String name;
      // A null item gives an empty title and a source whose URL is null.
      if(item != null) {
         name = kotlin.io.FilesKt.getNameWithoutExtension(item);
      } else {
         name = null;
      }

      String title = name;
      if(name == null) {
         title = "";
      }

      this.setVideoTitle(title);
      MediaSource source = new MediaSource();
      String path;
      if(item != null) {
         path = item.getPath();
      } else {
         path = null;
      }

      source.setUrl(path);
      this.play(source);
   }

   @Override
   protected void onDestroy() {
      Disposable current = this.disposable;
      if(current != null) {
         current.dispose();
      }

      super.onDestroy();
   }

   @Override
   public void attachOverlay(ViewGroup container) {
      LayoutInflater inflater = this.getLayoutInflater();
      container.addView(inflater.inflate(R.layout.activity_recording_player, container, false));
      // This must run before loadRecordings, which builds a File from this path.
      this.recordingPath = this.getIntent().getStringExtra("path");
      RecyclerView recyclerView = (RecyclerView)container.findViewById(R.id.rvRecordings);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      // This first getAdapter call builds the lazy adapter, so it is attached to the RecyclerView
      // before loadRecordings fills it.
      recyclerView.setAdapter(this.getAdapter());
      this.loadRecordings();
      SlimAdapter adapter = this.getAdapter();
      Collection recording = adapter.getData();
      // When loadRecordings found no files it finished the activity without updating the adapter,
      // so this check, which covers both null and empty data, skips playback.
      if(recording != null && !recording.isEmpty()) {
         adapter = this.getAdapter();
         // Autoplays the first entry in the order listFiles returned, and that order is not
         // guaranteed to be sorted.
         this.showRecording((File)adapter.getData().get(0));
      }

   }

   @Override
   public View findCachedView(int id) {
      // Each lookup is cached by id, null results included. Because get also returns null for a
      // cached null, a missing id is looked up again on every call.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      View result = view;
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
         result = view;
      }

      return result;
   }
}
