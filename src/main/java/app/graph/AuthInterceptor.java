package app.graph;

import app.auth.LoginManager;

import java.io.IOException;
import java.util.Objects;

import r.e0;
import r.i0;
import r.y;

/**
 * Adds a bearer Authorization header built from LoginManager.graphToken to every request, read at
 * call time.
 */
public final class AuthInterceptor implements y {
   public static final AuthInterceptor INSTANCE = new AuthInterceptor();

   @Override
   public final i0 a(y.a chain) throws IOException {
      r.p0.h.f realChain = (r.p0.h.f)chain;
      e0 request = realChain.e;
      Objects.requireNonNull(request);
      e0.a requestBuilder = new e0.a(request);
      StringBuilder builder = new StringBuilder("Bearer ");
      // The token is read on each request, so a refreshed token applies without rebuilding the
      // client.
      String token = builder.append(LoginManager.graphToken).toString();
      requestBuilder.c.a("Authorization", token);
      return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
   }
}
