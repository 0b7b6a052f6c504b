package com.meltaren.mobile.series;

import kotlin.jvm.functions.Function0;

/**
 * Creates the overview page for the activity's selected index.
 */
final class PlayerAdapterProvider implements Function0<OverviewFragment> {
    final SeriesPlayerActivity activity;

    @Override
    public final OverviewFragment invoke() {
        // The index is read when the page is created, not when it is shown.
        return OverviewFragment.Companion.newInstance(SeriesPlayerActivity.getSelectedIndex(activity));
    }

    PlayerAdapterProvider(SeriesPlayerActivity activity) {
        this.activity = activity;
    }
}
