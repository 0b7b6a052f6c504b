/*
 * An OkHttp interceptor that rebuilds each outgoing request with a new URL that carries username
 * and password query parameters, unless skipCredentials was set at construction. Everything else
 * in the request is carried over through its builder.
 */
package app.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class CredentialsInterceptor implements Interceptor {
    final boolean skipCredentials;
    final String password;
    final String username;

    // Appends the credentials as query parameters unless told to skip them
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Example: with skip false, user "u" and password "p", a request for /path?a=1 goes out as
        // /path?a=1&username=u&password=p; with skip true the URL is rebuilt unchanged.
        if (!this.skipCredentials) {
            urlBuilder.addQueryParameter("username", this.username);
            urlBuilder.addQueryParameter("password", this.password);
        }
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        return chain.proceed(requestBuilder.build());
    }

    CredentialsInterceptor(boolean skipCredentials, String username, String password) {
        this.skipCredentials = skipCredentials;
        this.username = username;
        this.password = password;
    }
}
