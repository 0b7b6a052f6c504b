/*
 * Builds the season page for the player activity, using the activity's series id and its episode
 * listener as the page's selection callback.
 */
package com.meltaren.mobile.series;

import kotlin.jvm.functions.Function0;

final class SeasonFragmentProvider implements Function0<SeasonFragment> {
    final SeriesPlayerActivity activity;

    @Override
    public final SeasonFragment invoke() {
        // The activity's series id is used as the fragment's series id.
        SeasonFragment fragment = SeasonFragment.Companion.newInstance(SeriesPlayerActivity.getSeriesId(activity));
        // Set right after creation, before the page's view exists and its load starts, so the
        // first-episode call after loading reaches the activity.
        fragment.setOnEpisodeSelected(SeriesPlayerActivity.getEpisodeListener(activity));
        return fragment;
    }

    SeasonFragmentProvider(SeriesPlayerActivity activity) {
        this.activity = activity;
    }
}
