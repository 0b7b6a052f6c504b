package com.meltaren.mobile.live;

import androidx.fragment.app.Fragment;

import app.model.LiveStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the Related tab fragment for the current stream and the activity's category.
 */
final class RelatedFragmentProvider extends Lambda<ChannelListFragment> implements Function0<ChannelListFragment> {
   final MobileLiveActivity activity;

   @Override
   public final ChannelListFragment invoke() {
      ChannelListFragment.Factory factory = ChannelListFragment.FACTORY;
      LiveStream current = this.activity.getCurrentStream();
      // With no current stream, 0 is passed as the stream id.
      int streamId = current != null ? current.getStreamId() : 0;
      // A recreated screen's pager shows the tab the system restored, so that one is used.
      for (Fragment restored : this.activity.getSupportFragmentManager().getFragments()) {
         if (restored instanceof ChannelListFragment) return (ChannelListFragment) restored;
      }
      return factory.create(streamId, MobileLiveActivity.getCategoryId(this.activity));
   }

   RelatedFragmentProvider(MobileLiveActivity activity) {
      super(0);
      this.activity = activity;
   }
}
