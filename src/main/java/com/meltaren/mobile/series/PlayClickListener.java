/*
 * Passes the episode of a tapped play button to the season page's selection callback.
 */
package com.meltaren.mobile.series;

import android.view.View;

import app.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PlayClickListener implements View.OnClickListener {
    final EpisodeBinder binder;
    final Episode episode;

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback set after the row was bound is still used; with none
        // set the tap does nothing.
        Function1<Episode, Unit> listener = binder.factory.fragment.getOnEpisodeSelected();
        if (listener != null) {
            listener.invoke(episode);
        }
    }

    PlayClickListener(EpisodeBinder binder, Episode episode) {
        this.binder = binder;
        this.episode = episode;
    }
}
