package app.api;

import app.model.Season;

/**
 * Type token for an array of seasons.
 */
public final class SeasonArrayType extends c.c.b.c.a_2<Season[]> {
    SeasonArrayType() {
    }
}
