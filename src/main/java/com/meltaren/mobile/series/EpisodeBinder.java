/*
 * Fills one episode row with its title, plot and running time, and wires two taps: the row itself
 * toggles its details, and the play button reports the episode.
 */
package com.meltaren.mobile.series;

import app.model.Episode;
import app.model.VodInfo;

import com.meltaren2.R;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class EpisodeBinder implements SlimInjector<Episode> {
    final EpisodeAdapterFactory factory;

    @Override
    public final void onInject(Episode episode, IViewInjector injector) {
        injector.text(R.id.txtTitle, episode.getTitle());
        VodInfo info = episode.getInfo();
        // Plot and running time are set to null when the episode carries no info object.
        injector.text(R.id.txtPlot, info != null ? info.getPlot() : null);
        injector.text(R.id.txtRunningTime, info != null ? info.getDuration() : null);
        injector.clicked(R.id.episode_item, new EpisodeClickListener(this));
        injector.clicked(R.id.btnPlay, new PlayClickListener(this, episode));
    }

    EpisodeBinder(EpisodeAdapterFactory factory) {
        this.factory = factory;
    }
}
