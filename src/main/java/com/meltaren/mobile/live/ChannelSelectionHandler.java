/*
 * Kotlin one-argument function that takes a stream id, makes that stream the activity's current
 * one, starts playback and refreshes the activity.
 */
package com.meltaren.mobile.live;

import app.api.ContentRepository;
import com.meltaren.player.TvPlaybackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChannelSelectionHandler extends Lambda implements Function1 {
   final MobileLiveActivity activity;

   @Override
   public Object invoke(Object streamId) {
      // The id arrives boxed as an Object and is read as a Number; Unit is returned as the
      // function type requires.
      this.selectChannel(((Number)streamId).intValue());
      return Unit.INSTANCE;
   }

   public final void selectChannel(int streamId) {
      this.activity.setCurrentStream(ContentRepository.instance.findStreamById(streamId));
      TvPlaybackActivity playback = this.activity;
      // Playback is started with whether the preferences hold a parental PIN.
      playback.startPlayback(playback.getPrefs().hasParentalPin());
      MobileLiveActivity.refreshFromActivity(this.activity);
   }

   ChannelSelectionHandler(MobileLiveActivity activity) {
      super(1);
      this.activity = activity;
   }
}
