package app.api;

import app.model.Episode;

import java.util.List;

/**
 * Type token used to register the episodes deserializer.
 */
public final class EpisodeListTypeToken extends c.c.b.c.a_2<List<Episode>> {
    EpisodeListTypeToken() {
    }
}
