/*
 * A Gson type token for a string-keyed map of episode lists, used when episodes arrive as a JSON
 * object.
 */
package app.api;

import app.model.Episode;

import java.util.HashMap;
import java.util.List;

public final class EpisodeMapType extends com.google.gson.reflect.TypeToken<HashMap<String, List<Episode>>> {
    EpisodeMapType() {
    }
}
