/*
 * Loads a movie's poster URL into a card's image view with Glide. It uses the list fragment's
 * context, reached through the binder and then the adapter provider.
 */
package com.meltaren.mobile.movie;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.LiveStream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class PosterImageBinder implements IViewInjector.Action {
   final MovieCardItemBinder binder;
   final LiveStream movie;

   @Override
   public void action(View view) {
      // SlimAdapter passes the imgPoster view, which is cast to ImageView.
      this.loadPoster((ImageView)view);
   }

   public final void loadPoster(ImageView posterView) {
      // The context is read at bind time from the fragment that owns the adapter.
      Context context = this.binder.provider.fragment.getContext();
      RequestManager requestManager = Glide.with(context);
      String posterUrl = this.movie.getStreamIcon();
      requestManager.load(posterUrl).into(posterView);
   }

   PosterImageBinder(MovieCardItemBinder binder, LiveStream movie) {
      this.binder = binder;
      this.movie = movie;
   }
}
