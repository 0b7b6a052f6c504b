package com.meltaren.mobile.live;

import androidx.fragment.app.Fragment;

import app.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the EPG tab fragment for the current stream.
 */
final class EpgFragmentProvider extends Lambda<EpgFragment> implements Function0<EpgFragment> {
   final MobileLiveActivity activity;

   @Override
   public final EpgFragment invoke() {
      EpgFragment.Companion companion = EpgFragment.Companion;
      LiveStream current = this.activity.getCurrentStream();
      // With no current stream, 0 is passed as the stream id.
      int streamId = current != null ? current.getStreamId() : 0;
      // A recreated screen's pager shows the tab the system restored, so that one is used.
      for (Fragment restored : this.activity.getSupportFragmentManager().getFragments()) {
         if (restored instanceof EpgFragment) return (EpgFragment) restored;
      }
      return companion.newInstance(streamId);
   }

   EpgFragmentProvider(MobileLiveActivity activity) {
      super(0);
      this.activity = activity;
   }
}
