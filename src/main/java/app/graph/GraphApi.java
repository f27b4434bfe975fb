/*
 * Retrofit interface for the Microsoft Graph endpoints in use, plus the one client that serves
 * them. GraphApiClient's static block runs once and builds Retrofit from baseUrl(), a Gson
 * converter for JSON bodies, and an OkHttp client carrying AuthInterceptor, so every call through
 * it goes out with the bearer token. getUserInfo returns the signed-in profile as a GraphUser.
 */
package app.graph;

import com.google.gson.Gson;

import converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public interface GraphApi {
   GraphApi.GraphApiClient CLIENT = GraphApi.GraphApiClient.INSTANCE;

   /** The Graph base URL: the setting graph.baseUrl (a run points it at a local server), else Graph's own. */
   static String baseUrl() {
      return System.getProperty("graph.baseUrl", "https://graph.microsoft.com/v1.0/");
   }

   /**
    * Relative path, resolved against the base URL, which therefore needs its trailing slash.
    */
   @GET("me")
   Call<GraphUser> getUserInfo();

   public static final class GraphApiClient {
      public static final GraphApi.GraphApiClient INSTANCE = new GraphApi.GraphApiClient();
      public static final Retrofit retrofit;

      static {
         Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
         retrofitBuilder.baseUrl(GraphApi.baseUrl());
         Gson gson = new Gson();
         GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
         retrofitBuilder.addConverterFactory(converterFactory);
         OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
         AuthInterceptor interceptor = AuthInterceptor.INSTANCE;
         clientBuilder.addInterceptor(interceptor);
         OkHttpClient client = clientBuilder.build();
         retrofitBuilder.client(client);
         retrofit = retrofitBuilder.build();
      }
   }
}
