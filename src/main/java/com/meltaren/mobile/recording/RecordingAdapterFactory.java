/*
 * When invoked, builds the fragment's folder-list adapter and registers the recording item layout
 * with a binder that fills each folder row. Being a Kotlin Function0, it can back a lazy value.
 */
package com.meltaren.mobile.recording;

import com.meltaren2.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.idik.lib.slimadapter.SlimAdapter;

final class RecordingAdapterFactory extends Lambda<SlimAdapter> implements Function0<SlimAdapter> {
   final RecordingFragment owner;

   @Override
   public final SlimAdapter invoke() {
      SlimAdapter adapter = SlimAdapter.create();
      adapter.register(R.layout.recording_item, new RecordingItemBinder(this));
      return adapter;
   }

   RecordingAdapterFactory(RecordingFragment fragment) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.owner = fragment;
   }
}
