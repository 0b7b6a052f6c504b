/*
 * A Gson type token for a string-keyed map of seasons, used when seasons arrive as a JSON object.
 */
package app.api;

import app.model.Season;

import java.util.HashMap;

public final class SeasonMapType extends com.google.gson.reflect.TypeToken<HashMap<String, Season>> {
    SeasonMapType() {
    }
}
