package app.api;

import j.B;
import j.C;
import j.J;
import j.N;

import java.io.IOException;

/**
 * Adds credentials to every request sent through the client.
 */
final class CredentialsInterceptor implements C {
    final boolean skipCredentials;
    final String password;
    final String username;

    // Appends the credentials as query parameters unless told to skip them
    @Override
    public final N a(C.a_2 chain) throws IOException {
        J request = chain.d();
        B.a_2 urlBuilder = request.g().i();
        if (!this.skipCredentials) {
            // Values are added as query parameters, so they appear in the request URL.
            urlBuilder.b("username", this.username);
            urlBuilder.b("password", this.password);
        }
        B url = urlBuilder.a();
        J.a_2 requestBuilder = request.f();
        requestBuilder.a(url);
        // The rebuilt request keeps everything else of the original and only swaps the URL.
        return chain.a(requestBuilder.a());
    }

    CredentialsInterceptor(boolean skipCredentials, String username, String password) {
        this.skipCredentials = skipCredentials;
        this.username = username;
        this.password = password;
    }
}
