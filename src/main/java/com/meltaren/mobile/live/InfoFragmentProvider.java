/*
 * Supplies the Info tab's fragment. It reuses the first ChannelInfoFragment the activity's
 * fragment manager already holds, or otherwise builds one through the factory for the current
 * stream.
 */
package com.meltaren.mobile.live;

import androidx.fragment.app.Fragment;

import app.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InfoFragmentProvider extends Lambda<ChannelInfoFragment> implements Function0<ChannelInfoFragment> {
   final MobileLiveActivity activity;

   @Override
   public final ChannelInfoFragment invoke() {
      ChannelInfoFragment.InfoFragmentFactory factory = ChannelInfoFragment.factory;
      LiveStream current = this.activity.getCurrentStream();
      // With no current stream the id passed on is 0.
      int streamId = current != null ? current.getStreamId() : 0;
      // A recreated screen's pager shows the tab the system restored, so that one is used.
      for (Fragment restored : this.activity.getSupportFragmentManager().getFragments()) {
         if (restored instanceof ChannelInfoFragment) return (ChannelInfoFragment) restored;
      }
      // Reached only when the fragment manager holds no ChannelInfoFragment.
      return factory.create(streamId);
   }

   InfoFragmentProvider(MobileLiveActivity activity) {
      super(0);
      this.activity = activity;
   }
}
