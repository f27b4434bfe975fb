package app.di;

import app.auth.LoginManager;

import java.io.IOException;
import java.util.Objects;

import r.e0;
import r.i0;
import r.y;

// Adds the bearer token and the web URL header to every request.
public final class AuthInterceptor implements y {
    /**
     * Stateless shared instance; every client from getApiClient registers this same object.
     */
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final i0 a(y.a chain) throws IOException {
        r.p0.h.f realChain = (r.p0.h.f) chain;
        e0 request = realChain.e;
        Objects.requireNonNull(request);
        e0.a requestBuilder = new e0.a(request);
        StringBuilder builder = new StringBuilder("Bearer ");
        LoginManager loginManager = LoginManager.INSTANCE;
        // Read per request, so a token changed after the client was built is still sent.
        String authorization = builder.append(LoginManager.accessToken).toString();
        requestBuilder.c.a("Authorization", authorization);
        String webUrl = LoginManager.webUrl;
        // A null web URL is sent as an empty header rather than omitted.
        requestBuilder.c.a("X-NAVOO-WebUrl", webUrl == null ? "" : webUrl);
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
    }
}
