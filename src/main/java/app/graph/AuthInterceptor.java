/*
 * Interceptor for OkHttp that rebuilds each request with an added bearer Authorization header from
 * LoginManager's token; GraphApi registers its single instance on the Graph client.
 */
package app.graph;

import app.auth.LoginManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
   public static final AuthInterceptor INSTANCE = new AuthInterceptor();

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Objects.requireNonNull(request);
      Request.Builder requestBuilder = request.newBuilder();
      // Read on every call, so a token changed later reaches the next request.
      String token = "Bearer " + LoginManager.graphToken;
      requestBuilder.addHeader("Authorization", token);
      return chain.proceed(requestBuilder.build());
   }
}
