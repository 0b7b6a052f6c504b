/*
 * Turns the downloaded server settings into at most one server for the test, matching each entry's
 * getCc() against the country code of the location that LocationConsumer stored earlier. It runs
 * inside flatMapMaybe, so a match emits that single server and no match emits none.
 */
package com.meltaren.tv.main.speedtest;

import app.model.ServerEntry;
import app.model.ServerSettings;

import com.meltaren.model.LocationInfo;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ServerMatcher implements Function<ServerSettings, Maybe<ServerEntry>> {
    ServerMatcher(SpeedTestActivity activity) {
        this.activity = activity;
    }

    // Picks the first server whose country code matches the detected location
    @Override
    public final Maybe<ServerEntry> apply(ServerSettings settings) {
        // A null server list is treated like an empty one and falls through to Maybe.empty().
        Iterable servers = settings.getServers();
        if (servers != null) {
            for (Object element : servers) {
                ServerEntry server = (ServerEntry) element;
                String countryCode = server.getCc();
                LocationInfo location = SpeedTestActivity.getLocation(this.activity);
                // areEqual is null-safe and treats two nulls as equal, so with no stored location
                // only a server whose getCc() is null matches.
                if (Intrinsics.areEqual(countryCode, location != null ? location.getCountryCode() : null)) {
                    return Maybe.just(server);
                }
            }
        }
        // No match emits nothing, so the selector keeps its previous server.
        return Maybe.empty();
    }

    final SpeedTestActivity activity;
}
