/*
 * Models one node of a location tree: an id, a name, two flags, and a list of child Location
 * objects under the key "locations", so Gson builds the tree recursively. equals, hashCode and
 * toString all descend into the children, so their cost grows with the size of the subtree.
 */
package app.client.model;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Ein Standort
 */
public class Location implements java.io.Serializable {
  @com.google.gson.annotations.SerializedName("id")
  private UUID id = null;

  @com.google.gson.annotations.SerializedName("name")
  private String name = null;

  /**
   * Boxed flags stay null when the JSON omits them, and in equals a null flag is not equal to
   * false.
   */
  @com.google.gson.annotations.SerializedName("isSelectable")
  private Boolean isSelectable = null;

  @com.google.gson.annotations.SerializedName("isSelected")
  private Boolean isSelected = null;

  /**
   * Null when the key is absent. A leaf may therefore hold null or an empty list, and equals
   * treats these two as different.
   */
  @com.google.gson.annotations.SerializedName("locations")
  private List<Location> locations = null;

  /**
   * Id
   * @return id
   **/
  public UUID getId() {
    return id;
  }

  /**
   * Locations
   * @return locations
   **/
  public List<Location> getLocations() {
    return locations;
  }

  /**
   * Name
   * @return name
   **/
  public String getName() {
    return name;
  }

  /**
   * Is selectable
   * @return isSelectable
   **/
  public Boolean getIsSelectable() {
    return isSelectable;
  }

  /**
   * Is selected
   * @return isSelected
   **/
  public Boolean getIsSelected() {
    return isSelected;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Location location = (Location) o;
    // Compares whole subtrees: two nodes are equal only if every child at every depth matches, in
    // the same order.
    return Objects.equals(this.id, location.id) &&
    Objects.equals(this.name, location.name) &&
    Objects.equals(this.isSelectable, location.isSelectable) &&
    Objects.equals(this.isSelected, location.isSelected) &&
    Objects.equals(this.locations, location.locations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, isSelectable, isSelected, locations);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class Location {\n");

    sb.append("    id: ").append(indent(id)).append("\n");
    sb.append("    name: ").append(indent(name)).append("\n");
    sb.append("    isSelectable: ").append(indent(isSelectable)).append("\n");
    sb.append("    isSelected: ").append(indent(isSelected)).append("\n");
    // Each nesting level adds four spaces because indent is reapplied at every level. A child's
    // fields appear at eight spaces and a grandchild's at twelve.
    sb.append("    locations: ").append(indent(locations)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  public final String indent(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
