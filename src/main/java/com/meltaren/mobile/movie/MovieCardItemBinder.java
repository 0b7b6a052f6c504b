/*
 * Fills one movie_card row from a LiveStream: it sets the title text, loads the poster through
 * PosterImageBinder and hands clicks on the card to MovieCardClickListener.
 */
package com.meltaren.mobile.movie;

import app.model.LiveStream;
import com.meltaren2.R;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class MovieCardItemBinder implements SlimInjector<LiveStream> {
   final MovieAdapterProvider provider;

   @Override
   public final void onInject(LiveStream movie, IViewInjector injector) {
      injector.text(R.id.txtTitle, movie.getName());
      injector.with(R.id.imgPoster, new PosterImageBinder(this, movie));
      // A new listener for each bind captures this row's movie, so a recycled row opens the movie
      // it now shows.
      injector.clicked(R.id.movie_card, new MovieCardClickListener(this, movie));
   }

   MovieCardItemBinder(MovieAdapterProvider provider) {
      this.provider = provider;
   }
}
