/*
 * Fills one file row of the player screen's list: the title is the file name without its
 * extension, a tap plays the file and a long press offers deletion. Each bind creates new
 * listeners that hold this binder and the row's file.
 */
package com.meltaren.mobile.recording;

import com.meltaren2.R;

import java.io.File;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class RecordingFileBinder<T> implements SlimInjector<File> {
   final RecordingListAdapterFactory owner;

   @Override
   public final void onInject(File data, IViewInjector injector) {
      injector.text(R.id.txtTitle, kotlin.io.FilesKt.getNameWithoutExtension(data));
      injector.clicked(R.id.recording_file_item, new PlayClickListener(this, data));
      injector.longClicked(R.id.recording_file_item, new RecordingLongClickListener(this, data));
   }

   RecordingFileBinder(RecordingListAdapterFactory factory) {
      this.owner = factory;
   }
}
