/*
 * Shows the episodes of the season picked in the spinner, taken from the series info that the
 * season page already stored.
 */
package com.meltaren.mobile.series;

import android.view.View;
import android.widget.AdapterView;

import app.api.SeriesInfo;
import app.model.Episode;
import app.model.Season;

import java.util.ArrayList;

public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    final SeasonFragment fragment;

    SeasonSelectedListener(SeasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Season season = SeasonFragment.seasonAdapterOf(fragment).getItem(position);
        SeriesInfo seriesInfo = SeasonFragment.seasonsResponseOf(fragment);
        Iterable<Episode> allEpisodes;
        ArrayList<Episode> episodes;
        // Before the response arrives, or when it holds no episode list, the list is cleared
        // instead. Example: with season number 2 picked and episodes from seasons 1, 2 and 2, the
        // two season-2 episodes are shown in their original order.
        if (seriesInfo != null && (allEpisodes = seriesInfo.getEpisodes()) != null) {
            episodes = new ArrayList<>();
            for (Episode episode : allEpisodes) {
                // A null season keeps nothing, so the list ends up empty.
                if (season != null && episode.getSeason() == season.getSeasonNumber()) {
                    episodes.add(episode);
                }
            }
        } else {
            episodes = null;
        }
        SeasonFragment.episodeAdapterOf(fragment).updateData(episodes == null ? new ArrayList<Episode>() : episodes);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
