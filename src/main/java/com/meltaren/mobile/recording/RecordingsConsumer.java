/*
 * Receives the listed recording files and replaces the fragment adapter's data with them. A null
 * array makes Intrinsics.throwNpe raise a NullPointerException before any update.
 */
package com.meltaren.mobile.recording;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import net.idik.lib.slimadapter.SlimAdapter;

final class RecordingsConsumer implements Consumer<File[]> {
   final RecordingFragment owner;

   @Override
   public final void accept(File[] files) {
      SlimAdapter slimAdapter = this.owner.getAdapter();
      if(files == null) {
         Intrinsics.throwNpe();
      }

      slimAdapter.updateData(kotlin.collections.ArraysKt.toList(files));
   }

   RecordingsConsumer(RecordingFragment fragment) {
      this.owner = fragment;
   }
}
