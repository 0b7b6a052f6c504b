/*
 * Click handler that moves the activity to the live stream before the current one and wraps to the
 * last stream when none precedes it. It then restarts playback with the parental-PIN flag and
 * refreshes the activity.
 */
package com.meltaren.mobile.live;

import android.view.View;

import app.api.ContentRepository;
import app.model.LiveStream;
import com.meltaren.player.TvPlaybackActivity;

final class PreviousChannelClickListener implements View.OnClickListener {
   final MobileLiveActivity activity;

   @Override
   public final void onClick(View view) {
      MobileLiveActivity activity = this.activity;
      ContentRepository repository = ContentRepository.instance;
      LiveStream current = activity.getCurrentStream();
      // The search starts from the current stream's number, or 0 when nothing is current; a null
      // result leads to the wrap below.
      activity.setCurrentStream(ContentRepository.findLiveStreamBefore$default(repository, current != null ? current.getNum() : 0, 0L, 2, null));
      // wraps around to the last stream when there is no previous one
      if (this.activity.getCurrentStream() == null) {
         this.activity.setCurrentStream(ContentRepository.instance.findLastLiveStream());
      }

      TvPlaybackActivity playback = this.activity;
      // Playback restarts for whichever stream is now current, passing whether the preferences
      // hold a parental PIN.
      playback.startPlayback(playback.getPrefs().hasParentalPin());
      MobileLiveActivity.refreshFromActivity(this.activity);
   }

   PreviousChannelClickListener(MobileLiveActivity activity) {
      this.activity = activity;
   }
}
