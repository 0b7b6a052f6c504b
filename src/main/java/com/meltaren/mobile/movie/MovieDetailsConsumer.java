/*
 * Receives the VOD info response for the movie player and writes the release date, plot, genre,
 * cast and director into the activity's text views.
 */
package com.meltaren.mobile.movie;

import android.widget.TextView;

import app.api.InfoResponse;
import app.model.VodInfo;
import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;

final class MovieDetailsConsumer implements Consumer<InfoResponse> {
   final MoviePlayerActivity activity;

   @Override
   public final void accept(InfoResponse response) {
      VodInfo info = response.getInfo();
      // A response without info leaves every field as it was.
      if (info != null) {
         // Views come from the activity's id cache. Each value is set as returned, and a null
         // value shows as empty text.
         TextView txtYear = (TextView)this.activity.findCachedViewById(IdResources.txtYear);
         txtYear.setText(info.getReleasedate());
         TextView txtDescription = (TextView)this.activity.findCachedViewById(IdResources.txtDescription);
         txtDescription.setText(info.getPlot());
         TextView txtGenres = (TextView)this.activity.findCachedViewById(IdResources.txtGenres);
         txtGenres.setText(info.getGenre());
         TextView txtStarring = (TextView)this.activity.findCachedViewById(IdResources.txtStarring);
         txtStarring.setText(info.getCast());
         TextView txtDirectedBy = (TextView)this.activity.findCachedViewById(IdResources.txtDirectedBy);
         txtDirectedBy.setText(info.getDirector());
      }

   }

   MovieDetailsConsumer(MoviePlayerActivity activity) {
      this.activity = activity;
   }
}
