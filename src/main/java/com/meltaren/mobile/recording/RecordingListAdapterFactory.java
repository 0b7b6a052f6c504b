package com.meltaren.mobile.recording;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.idik.lib.slimadapter.SlimAdapter;

/**
 * Lazily creates the player screen's file-list adapter. The activity reaches it through
 * its lazy adapter, so the first access builds it.
 */
final class RecordingListAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
   final RecordingMobileActivity activity;

   @Override
   public final SlimAdapter invoke() {
      SlimAdapter adapter = SlimAdapter.create();
      adapter.register(R.layout.recording_file_item, new RecordingFileBinder(this));
      return adapter;
   }

   RecordingListAdapterFactory(RecordingMobileActivity activity) {
      super(0);
      this.activity = activity;
   }
}
