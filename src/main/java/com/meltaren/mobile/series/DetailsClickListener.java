/*
 * Starts SeriesPlayerActivity for a tapped series card, passing the card's series id under the
 * "series" extra.
 */
package com.meltaren.mobile.series;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.VodItem;

final class DetailsClickListener implements View.OnClickListener {
    final SeriesCardBinder binder;
    final VodItem series;

    @Override
    public final void onClick(View view) {
        // The context is reached through the card binder and its adapter factory to the fragment;
        // the activity starts only while that fragment has a context.
        Intent intent = new Intent(binder.parent.fragment.getContext(), SeriesPlayerActivity.class);
        intent.putExtra("series", series.getSeriesId());
        Context context = binder.parent.fragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    DetailsClickListener(SeriesCardBinder binder, VodItem series) {
        this.binder = binder;
        this.series = series;
    }
}
