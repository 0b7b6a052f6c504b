/*
 * Handles a successful series info load for the season page: it stores the response, fills the
 * season spinner, and hands the first episode to the selection callback.
 */
package com.meltaren.mobile.series;

import app.api.SeriesInfo;
import app.model.Episode;
import app.model.Season;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

final class SeasonsLoadedConsumer implements Consumer<SeriesInfo> {
    final SeasonFragment fragment;

    @Override
    public final void accept(SeriesInfo seriesInfo) {
        // Stored before the spinner changes so the season selection listener, which filters this
        // response, can see it; a null response clears the stored one.
        SeasonFragment.setSeasonsResponse(fragment, seriesInfo);
        if (seriesInfo != null) {
            HashMap<String, Season> seasons = seriesInfo.getSeasons();
            if (seasons != null) {
                SeasonFragment.SeasonAdapter adapter = SeasonFragment.seasonAdapterOf(fragment);
                Collection<Season> values = seasons.values();
                // Spinner order follows the HashMap iteration of the seasons map, which need not
                // match season numbers.
                adapter.setSeasons(CollectionsKt.toList(values));
                // Reached only when a seasons map exists; the episode passed is the first of the
                // whole series list, not of a season.
                Function1<Episode, Unit> listener = fragment.getOnEpisodeSelected();
                if (listener != null) {
                    List<Episode> episodes = seriesInfo.getEpisodes();
                    // The first episode goes to the listener, or null when there is none.
                    listener.invoke(episodes != null && !episodes.isEmpty() ? episodes.get(0) : null);
                }
            }
        }
    }

    SeasonsLoadedConsumer(SeasonFragment fragment) {
        this.fragment = fragment;
    }
}
