package app.api;

import app.model.VodInfo;

import h.f.b.g_2;

import j.G;

/**
 * Builds the API client with credentials and custom JSON parsing.
 */
public final class XCodesApiFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        // Bit 3 of the mask marks skipCredentials as left at its default
        public static XCodesApi create$default(Companion companion, String baseUrl, String username, String password, boolean skipCredentials, int mask, Object unused) {
            // Bit value 8 means the caller left skipCredentials out, so it becomes false and
            // credentials are sent.
            if ((mask & 8) != 0) {
                skipCredentials = false;
            }
            return companion.create(baseUrl, username, password, skipCredentials);
        }

        public final XCodesApi create(String baseUrl, String username, String password, boolean skipCredentials) {
            G.a_2 clientBuilder = new G.a_2();
            clientBuilder.a(new CredentialsInterceptor(skipCredentials, username, password));
            G client = clientBuilder.a();
            m.G.a_2 retrofitBuilder = new m.G.a_2();
            retrofitBuilder.a(baseUrl);
            retrofitBuilder.a(client);
            c.c.b.q gsonBuilder = new c.c.b.q();
            // These registrations must use the same types as the fields in SeriesInfo, or the
            // custom parsing is not applied.
            gsonBuilder.a(new SeasonMapTypeToken().b(), new SeriesInfo.SeasonsDeserializer());
            gsonBuilder.a(new EpisodeListTypeToken().b(), new SeriesInfo.EpisodesDeserializer());
            gsonBuilder.a(VodInfo.class, new VodInfo.VodInfoDeserializer());
            retrofitBuilder.a(m.b.a.a_2.a(gsonBuilder.a()));
            retrofitBuilder.a(m.b.b.a_2.a());
            retrofitBuilder.a(m.a.a.h_2.a());
            Object api = retrofitBuilder.a().a(XCodesApi.class);
            return (XCodesApi) api;
        }
    }
}
