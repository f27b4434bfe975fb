/*
 * Wraps the root list of Location nodes that LocationsApi.getLocations returns. The list is read
 * from the JSON key "locations" and exposed through one getter.
 */
package app.client.model;

import java.util.List;
import java.util.Objects;

/**
 * Standort Auswahl
 */
public class LocationsList {
  @com.google.gson.annotations.SerializedName("locations")
  private List<Location> locations = null;

  /**
   * Locations
   * @return locations
   **/
  public List<Location> getLocations() {
    return locations;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationsList locationsList = (LocationsList) o;
    return Objects.equals(this.locations, locationsList.locations);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the single field in an array, so a null list hashes to 31 (31 * 1 + 0)
    // rather than 0.
    return Objects.hash(locations);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class LocationsList {\n");

    // values are indented by 4 spaces on every line but the first
    sb.append("    locations: ").append(locations == null ? "null" : locations.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
