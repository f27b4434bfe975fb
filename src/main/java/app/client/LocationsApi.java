package app.client;

import app.client.model.LocationsList;

import java.util.UUID;

import t.d;
import t.h0.a;
import t.h0.f;
import t.h0.k_2;
import t.h0.o_2;

public interface LocationsApi {
  /**
   *
   * Get
   *
   * @return Call&lt;LocationsList&gt;
   */
  @f("Locations/Locations")
  d<LocationsList> getLocations();

  /**
   *
   *
   * @param requestBody (required)
   * @return Call&lt;Void&gt;
   */
  @k_2({
      "Content-Type:application/json"
  })
  @o_2("Locations/Location")
  d<Void> saveLocation(@a UUID requestBody);
}
