package app.api;

import app.model.Episode;

import java.util.List;

/**
 * Type token for a list of episodes.
 */
public final class EpisodeListType extends c.c.b.c.a_2<List<Episode>> {
    EpisodeListType() {
    }
}
