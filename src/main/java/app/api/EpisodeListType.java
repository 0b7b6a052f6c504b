/*
 * A Gson type token for List<Episode>, which keeps the generic type available at runtime for
 * fromJson.
 */
package app.api;

import app.model.Episode;

import java.util.List;

public final class EpisodeListType extends com.google.gson.reflect.TypeToken<List<Episode>> {
    EpisodeListType() {
    }
}
