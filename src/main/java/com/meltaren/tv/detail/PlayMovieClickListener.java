/*
 * Click listener that opens MoviePlayerActivity for the fragment's current movie. It passes the
 * movie id as the int extra "stream" and starts the activity from the fragment.
 */
package com.meltaren.tv.detail;

import android.content.Intent;
import android.view.View;

import com.meltaren.tv.player.MoviePlayerActivity;

final class PlayMovieClickListener implements View.OnClickListener {
    final MovieDetailsFragment fragment;

    @Override
    public final void onClick(View it) {
        // The fragment must be attached, since its context starts the activity.
        Intent intent = new Intent(this.fragment.getContext(), MoviePlayerActivity.class);
        intent.putExtra("stream", MovieDetailsFragment.getMovieId(this.fragment));
        this.fragment.startActivity(intent);
    }

    PlayMovieClickListener(MovieDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
