/*
 * Rewrites each outgoing OkHttp request so it carries credentials read from LoginManager's static
 * fields at send time. A token change therefore reaches later requests without rebuilding any
 * client.
 */
package app.di;

import app.auth.LoginManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the bearer token and the web URL header to every request.
public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = request.newBuilder();
        String authorization = "Bearer " + LoginManager.accessToken;
        requestBuilder.addHeader("Authorization", authorization);
        String webUrl = LoginManager.webUrl;
        // A null web URL becomes an empty value, because OkHttp rejects null header values.
        requestBuilder.addHeader("X-NAVOO-WebUrl", webUrl == null ? "" : webUrl);
        return chain.proceed(requestBuilder.build());
    }
}
