package app.api;

import app.model.Season;

import java.util.HashMap;

/**
 * Type token used to register the seasons deserializer.
 */
public final class SeasonMapTypeToken extends c.c.b.c.a_2<HashMap<String, Season>> {
    SeasonMapTypeToken() {
    }
}
