/*
 * Builds SpeedTestApi instances through a Kotlin-style static companion. create picks a response
 * converter from an integer flag, sets the base URL from AppConfig and adds an RxJava 2 call
 * adapter so the interface methods can return observables.
 */
package com.meltaren.api;

import com.meltaren.utils.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SpeedTestClient {
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * the static Companion field can be created.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // A converterType of 0 selects the non-Gson converter, any other value Gson.
        public final SpeedTestApi create(int converterType) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // getBaseUrl checks a system property first, so the base URL can be redirected before
            // create is called.
            builder.baseUrl(AppConfig.INSTANCE.getBaseUrl());
            builder.addConverterFactory(converterType == 0 ? retrofit2.converter.simplexml.SimpleXmlConverterFactory.create() : GsonConverterFactory.create());
            // Without this adapter Retrofit could not build the Observable return types the
            // interface declares.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            return builder.build().create(SpeedTestApi.class);
        }
    }
}
