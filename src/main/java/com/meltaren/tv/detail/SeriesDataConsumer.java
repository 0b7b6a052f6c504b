/*
 * Rx consumer that turns a SeriesInfo response into season rows on a SeriesDetailsFragment. For
 * each season entry it makes sure there is one EpisodePresenter adapter keyed by season number in
 * the fragment's seasonAdapters map, with a headed ListRow appended to the row adapter. It then
 * replaces that adapter's items with the season's episodes. Because the map outlives one call, a
 * later emission refills existing rows instead of adding duplicate ones.
 */
package com.meltaren.tv.detail;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import app.api.SeriesInfo;
import app.model.Episode;
import app.model.Season;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

final class SeriesDataConsumer implements Consumer<SeriesInfo> {
    final SeriesDetailsFragment fragment;

    // Adds one row per season the first time it is seen, then fills it with that season's episodes sorted by title.
    @Override
    public final void accept(SeriesInfo data) {
        // A null response or a null seasons map adds nothing.
        if (data != null) {
            Map seasons = data.getSeasons();
            if (seasons != null) {
                // Rows are appended in the iteration order of the seasons map.
                for (Map.Entry entry : (Set<Map.Entry>) seasons.entrySet()) {
                    // The check is keyed by the season number, not by the map key, so two entries
                    // with the same number share one row.
                    if (!SeriesDetailsFragment.getSeasonAdapters(this.fragment).containsKey(((Season)entry.getValue()).getSeasonNumber())) {
                        SeriesDetailsFragment.getSeasonAdapters(this.fragment).put(((Season)entry.getValue()).getSeasonNumber(), new ArrayObjectAdapter(new EpisodePresenter()));
                        ArrayObjectAdapter rowAdapter = SeriesDetailsFragment.getRowAdapterOf(this.fragment);
                        int seasonNumber = ((Season)entry.getValue()).getSeasonNumber();
                        String seasonName = ((Season)entry.getValue()).getName();
                        // The header id is the season number and its label is the season name.
                        ListRow row = new ListRow(new HeaderItem(seasonNumber, seasonName), (ObjectAdapter) SeriesDetailsFragment.getSeasonAdapters(this.fragment).get(((Season)entry.getValue()).getSeasonNumber()));
                        // Season rows go after the detail row already in the row adapter.
                        rowAdapter.add(row);
                    }
                    // The whole episode list is scanned once per season; for example, seasons 1
                    // and 2 with episodes in seasons 1, 1, 2 give row 1 two episodes and row 2
                    // one.
                    Iterable episodes = data.getEpisodes();
                    Collection seasonEpisodes;
                    if (episodes != null) {
                        seasonEpisodes = new ArrayList();

                        for (Object element : episodes) {
                            Episode episode = (Episode) element;
                            boolean inSeason = episode.getSeason() == ((Season)entry.getValue()).getSeasonNumber();
                            if (inSeason) {
                                seasonEpisodes.add(element);
                            }
                        }
                    } else {
                        seasonEpisodes = null;
                    }

                    // Looked up again in the map, so the row created above and one from an earlier
                    // call are handled alike.
                    ArrayObjectAdapter seasonAdapter = (ArrayObjectAdapter) SeriesDetailsFragment.getSeasonAdapters(this.fragment).get(((Season)entry.getValue()).getSeasonNumber());
                    if (seasonAdapter != null) {
                        // A null episode list leaves the season row empty.
                        List sortedEpisodes = seasonEpisodes != null ? CollectionsKt.sortedWith(seasonEpisodes, new TitleComparator()) : CollectionsKt.emptyList();
                        // A null DiffCallback makes setItems drop every old item and add the new
                        // list, notifying the row as one change.
                        seasonAdapter.setItems(sortedEpisodes, null);
                    }
                }
            }
        }
    }

    SeriesDataConsumer(SeriesDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
