/*
 * Supplies the player activity's overview page; each invoke builds a new fragment from the series
 * id the activity holds at that moment.
 */
package com.meltaren.mobile.series;

import kotlin.jvm.functions.Function0;

/**
 * Creates the overview page for the activity's series id.
 */
final class OverviewFragmentProvider implements Function0<OverviewFragment> {
    final SeriesPlayerActivity activity;

    @Override
    public final OverviewFragment invoke() {
        return OverviewFragment.Companion.newInstance(SeriesPlayerActivity.getSeriesId(activity));
    }

    OverviewFragmentProvider(SeriesPlayerActivity activity) {
        this.activity = activity;
    }
}
