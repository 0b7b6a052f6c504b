package com.meltaren.api;

import app.model.ServerSettings;

import com.meltaren.model.LocationInfo;

import f.b.m_2;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SpeedTestApi {

    @GET
    m_2<ServerSettings> getServers(@Url String url);

    @GET
    m_2<LocationInfo> getLocation(@Url String url);
}
