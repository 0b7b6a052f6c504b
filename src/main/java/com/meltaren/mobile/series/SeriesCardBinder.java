/*
 * Fills one series card with its name and cover, and makes a tap open the series player; both
 * helpers reach the fragment through this binder's factory.
 */
package com.meltaren.mobile.series;

import app.model.VodItem;

import com.meltaren2.R;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class SeriesCardBinder implements SlimInjector<VodItem> {
    final SeriesAdapterFactory parent;

    @Override
    public final void onInject(VodItem series, IViewInjector injector) {
        injector.text(R.id.txtTitle, series.getName());
        injector.with(R.id.imgPoster, new PosterBinder(this, series));
        injector.clicked(R.id.movie_card, new DetailsClickListener(this, series));
    }

    SeriesCardBinder(SeriesAdapterFactory parent) {
        this.parent = parent;
    }
}
