/*
 * A second token for the season map type, serving as the registration key for the seasons
 * deserializer.
 */
package app.api;

import app.model.Season;

import java.util.HashMap;

public final class SeasonMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Season>> {
    SeasonMapTypeToken() {
    }
}
