package app.graph;

import com.google.gson.Gson;

import t.b0;

public interface GraphApi {
   GraphApi.GraphApiClient CLIENT = GraphApi.GraphApiClient.INSTANCE;

   @t.h0.f("me")
   t.d<GraphUser> getMe();

   public static final class GraphApiClient {
      public static final GraphApi.GraphApiClient INSTANCE = new GraphApi.GraphApiClient();
      public static final b0 retrofit;

      static {
         b0.b_2 retrofitBuilder = new b0.b_2();
         // The trailing "/" lets the relative path "me" resolve beneath v1.0/.
         retrofitBuilder.a("https://graph.microsoft.com/v1.0/");
         Gson gson = new Gson();
         t.g0.a.a converterFactory = new t.g0.a.a(gson);
         retrofitBuilder.d.add(converterFactory);
         r.b0.b_2 clientBuilder = new r.b0.b_2();
         AuthInterceptor interceptor = AuthInterceptor.INSTANCE;
         // Every request sent through this client passes through AuthInterceptor.
         clientBuilder.e.add(interceptor);
         r.b0 client = new r.b0(clientBuilder);
         retrofitBuilder.b = client;
         retrofit = retrofitBuilder.b();
      }
   }
}
