/*
 * Declares Retrofit GET endpoints that return server settings and location data as RxJava
 * observables, each fetched from a URL given per call.
 */
package com.meltaren.api;

import app.model.ServerSettings;

import com.meltaren.model.LocationInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SpeedTestApi {

    @GET
    Observable<ServerSettings> getServers(@Url String url);

    @GET
    Observable<LocationInfo> getLocation(@Url String url);
}
