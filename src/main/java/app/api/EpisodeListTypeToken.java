/*
 * A second token for List<Episode>, whose type is the key the episode deserializer is registered
 * under.
 */
package app.api;

import app.model.Episode;

import java.util.List;

public final class EpisodeListTypeToken extends com.google.gson.reflect.TypeToken<List<Episode>> {
    EpisodeListTypeToken() {
    }
}
