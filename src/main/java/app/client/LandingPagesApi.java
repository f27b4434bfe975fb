/*
 * Declares a single Retrofit GET on LandingPages, resolved against the client's base URL, whose
 * JSON array Gson decodes into MobileLandingPage objects.
 */
package app.client;

import app.client.model.MobileLandingPage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LandingPagesApi {
  /**
   *
   * Get
   *
   * @return Call&lt;List&lt;MobileLandingPage&gt;&gt;
   */
  @GET("LandingPages")
  Call<List<MobileLandingPage>> getLandingPages();
}
