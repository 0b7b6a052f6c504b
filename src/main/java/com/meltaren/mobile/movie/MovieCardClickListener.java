/*
 * Opens MoviePlayerActivity for the clicked card, passing the movie's stream id as the "stream"
 * extra that the player reads.
 */
package com.meltaren.mobile.movie;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.LiveStream;

final class MovieCardClickListener implements View.OnClickListener {
   final MovieCardItemBinder binder;
   final LiveStream movie;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.binder.provider.fragment.getContext(), MoviePlayerActivity.class);
      intent.putExtra("stream", this.movie.getStreamId());
      Context context = this.binder.provider.fragment.getContext();
      // A detached fragment has no context, and then the click does nothing.
      if (context != null) {
         context.startActivity(intent);
      }

   }

   MovieCardClickListener(MovieCardItemBinder binder, LiveStream movie) {
      this.binder = binder;
      this.movie = movie;
   }
}
