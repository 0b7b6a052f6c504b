package app.api;

import app.model.Episode;
import app.model.Season;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds episodes and seasons; both start empty rather than null when the fields are absent.
 */
public final class SeriesInfo {
    @c.c.b.a.c_2("episodes")
    private List<Episode> episodes = new ArrayList<>();
    @c.c.b.a.c_2("seasons")
    private HashMap<String, Season> seasons = new HashMap<>();

    // Accepts episodes either as an array of per-season arrays or as a map keyed by season
    public static final class EpisodesDeserializer implements c.c.b.u<List<Episode>> {
        @Override
        public List<Episode> a(c.c.b.v json, Type type, c.c.b.t context) {
            // A null element yields null instead of an empty list.
            if (json == null) {
                return null;
            }
            List result = new ArrayList();
            // In the array form, inner elements that are null or not arrays are skipped.
            if (json.n()) {
                Iterable<c.c.b.v> elements = json.a();
                for (c.c.b.v element : elements) {
                    if (element != null && element.n()) {
                        result.addAll((Collection) new c.c.b.p().a(element.toString(), new EpisodeListType().b()));
                    }
                }
            } else if (json.p()) {
                // In the map form the season keys are dropped and all episodes are flattened into
                // one list, in the map's iteration order.
                Map map = (HashMap) new c.c.b.p().a(json.toString(), new EpisodeMapType().b());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    result.addAll((Collection) entry.getValue());
                }
            }
            // Input that is neither array nor object gives an empty list.
            return result;
        }
    }

    // Accepts seasons either as an array or as a map keyed by season number
    public static final class SeasonsDeserializer implements c.c.b.u<HashMap<String, Season>> {
        @Override
        public HashMap<String, Season> a(c.c.b.v json, Type type, c.c.b.t context) {
            if (json == null) {
                return null;
            }
            HashMap result = new HashMap();
            // Array input is keyed by the season number as a string, so a season number of 3
            // becomes key "3"; a later season with the same number replaces an earlier one.
            if (json.n()) {
                Season[] seasonArr = (Season[]) new c.c.b.p().a(json.toString(), new SeasonArrayType().b());
                for (Season season : seasonArr) {
                    result.put(String.valueOf(season.getSeasonNumber()), season);
                }
            } else if (json.p()) {
                result.putAll((HashMap) new c.c.b.p().a(json.toString(), new SeasonMapType().b()));
            }
            // Input that is neither array nor object gives an empty map.
            return result;
        }
    }

    public final List<Episode> getEpisodes() {
        return this.episodes;
    }

    public final HashMap<String, Season> getSeasons() {
        return this.seasons;
    }
}
