/*
 * Gson model for a series' details: a flat list of episodes and a map of seasons keyed by season
 * number as text. Its two nested deserializers absorb the two JSON shapes each field can take and
 * turn both into that flat list or string-keyed map. They only take effect once a Gson instance
 * registers them for exactly List<Episode> and HashMap<String, Season>, as XCodesApiFactory does.
 */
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

public final class SeriesInfo {
    /**
     * Starts empty, so a response without this key still yields an empty list instead of null; the
     * same holds for seasons below.
     */
    @com.google.gson.annotations.SerializedName("episodes")
    private List<Episode> episodes = new ArrayList<>();
    @com.google.gson.annotations.SerializedName("seasons")
    private HashMap<String, Season> seasons = new HashMap<>();

    // Accepts episodes either as an array of per-season arrays or as a map keyed by season
    public static final class EpisodesDeserializer implements com.google.gson.JsonDeserializer<List<Episode>> {
        @Override
        public List<Episode> deserialize(com.google.gson.JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
            // A null element returns null, whereas a JSON null or a primitive falls through both
            // branches below and returns an empty list.
            if (json == null) {
                return null;
            }
            List result = new ArrayList();
            if (json.isJsonArray()) {
                Iterable<com.google.gson.JsonElement> elements = json.getAsJsonArray();
                for (com.google.gson.JsonElement element : elements) {
                    // Only nested arrays are read, and an element that is a single episode object
                    // or a primitive is skipped. Example: [[e1,e2],[e3]] flattens to [e1,e2,e3].
                    if (element != null && element.isJsonArray()) {
                        // A fresh Gson without custom adapters parses the inner array, so this
                        // deserializer is not re-entered for the same List<Episode> type.
                        result.addAll((Collection) new com.google.gson.Gson().fromJson(element.toString(), new EpisodeListType().getType()));
                    }
                }
            } else if (json.isJsonObject()) {
                Map map = (HashMap) new com.google.gson.Gson().fromJson(json.toString(), new EpisodeMapType().getType());
                // The lists are concatenated in HashMap iteration order, not in key order, so
                // {"1":[e1],"2":[e2]} may yield e2 before e1.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    result.addAll((Collection) entry.getValue());
                }
            }
            return result;
        }
    }

    // Accepts seasons either as an array or as a map keyed by season number
    public static final class SeasonsDeserializer implements com.google.gson.JsonDeserializer<HashMap<String, Season>> {
        @Override
        public HashMap<String, Season> deserialize(com.google.gson.JsonElement json, Type type, com.google.gson.JsonDeserializationContext context) {
            if (json == null) {
                return null;
            }
            // A JSON null or a primitive leaves this map empty.
            HashMap result = new HashMap();
            if (json.isJsonArray()) {
                Season[] seasonArr = (Season[]) new com.google.gson.Gson().fromJson(json.toString(), new SeasonArrayType().getType());
                for (Season season : seasonArr) {
                    // Keys are rebuilt from each season's own number, and a later season with the
                    // same number replaces the earlier one. Example: seasons numbered 1 and 2
                    // become keys "1" and "2".
                    result.put(String.valueOf(season.getSeasonNumber()), season);
                }
            } else if (json.isJsonObject()) {
                // In the object form, keys are kept exactly as sent and are not recomputed from
                // the seasons' numbers.
                result.putAll((HashMap) new com.google.gson.Gson().fromJson(json.toString(), new SeasonMapType().getType()));
            }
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
