package com.meltaren.mobile.recording;

import com.meltaren2.R;

import java.io.File;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Binds one recording folder row: name, entry count, thumbnail and click handler.
 */
final class RecordingItemBinder<T> implements SlimInjector<File> {
   final RecordingAdapterFactory factory;

   @Override
   public final void onInject(File data, IViewInjector injector) {
      injector.text(R.id.txtName, kotlin.io.FilesKt.getNameWithoutExtension(data));
      // The count includes every entry in the folder, subfolders too. For example, 3 files and 1
      // folder shows "4 Items". A plain file or an unreadable folder lists nothing: "0 Items".
      String[] names = data.list();
      injector.text(R.id.txtNoOfItems, (names != null ? names.length : 0) + " Items");
      injector.with(R.id.imgIcon, new ThumbnailBinder(this, data));
      injector.clicked(R.id.recording_item, new RecordingClickListener(this, data));
   }

   RecordingItemBinder(RecordingAdapterFactory factory) {
      this.factory = factory;
   }
}
