package com.meltaren.tv.epg;

import com.brabetor.epg.EPGViewer;
import com.meltaren.ViewIds;
import com.meltaren.player.TvPlaybackActivity;

import app.model.LiveStream;

import io.realm.RealmResults;

/**
 * Loads guide channels into the viewer and starts playback of the last channel.
 */
final class EpgResultsConsumer<T> implements io.reactivex.functions.Consumer<RealmResults<LiveStream>> {
   final EpgActivity activity;

   @Override
   public final void accept(RealmResults<LiveStream> results) {
      // Attaches a change listener that does nothing with the notifications it receives.
      results.a(NoOpRealmListener.INSTANCE);
      EPGViewer viewer = (EPGViewer)this.activity.findCachedView(ViewIds.viewer);
      if (viewer != null) {
         h.f.b.i_2.a(results, "it");
         viewer.setTestData(results);
      }

      // With no channels, focus, screen saver and playback are left untouched.
      if (results.size() > 0) {
         EpgActivity.setFocusedIndex(this.activity, 0);
         this.activity.scheduleScreenSaver((LiveStream)results.get(0));
         TvPlaybackActivity playbackActivity = this.activity;
         // Plays the saved last channel, not the first result.
         playbackActivity.startPlayback(playbackActivity.getPrefs().getLastChannel());
      }

      EPGViewer refreshedViewer = (EPGViewer)this.activity.findCachedView(ViewIds.viewer);
      if (refreshedViewer != null) {
         refreshedViewer.a(null, true);
      }

   }

   EpgResultsConsumer(EpgActivity activity) {
      this.activity = activity;
   }
}
