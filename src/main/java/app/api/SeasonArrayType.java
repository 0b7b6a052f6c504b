/*
 * A Gson type token for a Season array, used when seasons arrive as a JSON array.
 */
package app.api;

import app.model.Season;

public final class SeasonArrayType extends com.google.gson.reflect.TypeToken<Season[]> {
    SeasonArrayType() {
    }
}
