/*
 * Handles the channel list delivered to the EPG screen. It registers a change listener, hands the
 * results to the EPGViewer, then focuses, selects and starts playback of the first channel, and
 * finally refreshes the viewer's selection. The activity is also used as a TvPlaybackActivity,
 * whose prefs and startPlayback drive the preview.
 */
package com.meltaren.tv.epg;

import com.brabetor.epg.EPGViewer;
import com.meltaren.IdResources;
import com.meltaren.player.TvPlaybackActivity;

import app.model.LiveStream;

import io.realm.RealmResults;

final class EpgResultsConsumer implements io.reactivex.functions.Consumer<RealmResults<LiveStream>> {
   final EpgActivity activity;

   @Override
   public final void accept(RealmResults<LiveStream> results) {
      // NoOpRealmListener ignores every change set, so later updates to these results trigger
      // nothing here.
      results.addChangeListener(NoOpRealmListener.INSTANCE);
      EPGViewer viewer = (EPGViewer)this.activity.findCachedView(IdResources.viewer);
      if (viewer != null) {
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(results, "it");
         viewer.setChannels(results);
      }

      // With no channels, focus, the selected stream and playback are left untouched.
      if (results.size() > 0) {
         this.activity.setFocusedIndex(0);
         this.activity.setSelectedStream(results.get(0));
         TvPlaybackActivity playbackActivity = this.activity;
         // Previews the first channel, behind the PIN prompt when a PIN is set.
         playbackActivity.startPlayback(playbackActivity.getPrefs().hasParentalPin());
      }

      // The viewer is looked up again after the first-channel setup, and the selection refresh
      // runs whether or not any channel arrived.
      EPGViewer refreshedViewer = (EPGViewer)this.activity.findCachedView(IdResources.viewer);
      if (refreshedViewer != null) {
         refreshedViewer.updateSelection(null, true);
      }

   }

   EpgResultsConsumer(EpgActivity activity) {
      this.activity = activity;
   }
}
