/*
 * Builds the Retrofit client for PlayerApi. Every request on its OkHttp client passes through a
 * CredentialsInterceptor, JSON is read by a Gson instance with three custom deserializers, and
 * calls can return RxJava 2 types. create$default is the bridge that Kotlin callers reach when
 * they omit skipCredentials.
 */
package app.api;

import app.model.VodInfo;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class XCodesApiFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 3 of the mask marks skipCredentials as left at its default
        public static PlayerApi create$default(Companion companion, String baseUrl, String username, String password, boolean skipCredentials, int mask, Object unused) {
            // Example: a mask of 8 forces skipCredentials to false whatever was passed, while a
            // mask with that bit clear keeps the passed value.
            if ((mask & 8) != 0) {
                skipCredentials = false;
            }
            return companion.create(baseUrl, username, password, skipCredentials);
        }

        public final PlayerApi create(String baseUrl, String username, String password, boolean skipCredentials) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new CredentialsInterceptor(skipCredentials, username, password));
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.client(client);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Gson matches these adapters by exact generic type, so only values declared as
            // HashMap<String, Season> or List<Episode> go through the flexible deserializers.
            gsonBuilder.registerTypeAdapter(new SeasonMapTypeToken().getType(), new SeriesInfo.SeasonsDeserializer());
            gsonBuilder.registerTypeAdapter(new EpisodeListTypeToken().getType(), new SeriesInfo.EpisodesDeserializer());
            gsonBuilder.registerTypeAdapter(VodInfo.class, new VodInfo.VodInfoDeserializer());
            // Retrofit tries converter factories in the order they were added, so Gson is
            // consulted before Simple XML.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
            retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            return retrofitBuilder.build().create(PlayerApi.class);
        }
    }
}
