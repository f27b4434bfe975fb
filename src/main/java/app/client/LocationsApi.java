/*
 * Declares two Retrofit calls: a GET that returns the location tree wrapped in a LocationsList,
 * and a POST that sends one UUID as a JSON body and declares Void, so no response content is
 * decoded.
 */
package app.client;

import app.client.model.LocationsList;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LocationsApi {
  /**
   *
   * Get
   *
   * @return Call&lt;LocationsList&gt;
   */
  @GET("Locations/Locations")
  Call<LocationsList> getLocations();

  /**
   *
   *
   * @param requestBody (required)
   * @return Call&lt;Void&gt;
   */
  @Headers({
      "Content-Type:application/json"
  })
  @POST("Locations/Location")
  Call<Void> setLocation(@Body UUID requestBody);
}
