/*
 * Holds a channel that a News item lists, decoded by Gson from the keys id and displayName. Only
 * displayName has a getter; id is set solely by deserialization and shows up only in equals,
 * hashCode and toString.
 */
package app.client.model;

import java.util.Objects;

/**
 * Ein Kanal
 */
public class Channel {
  @com.google.gson.annotations.SerializedName("id")
  private String id = null;

  @com.google.gson.annotations.SerializedName("displayName")
  private String displayName = null;

  /**
   * Get displayName
   * @return displayName
   */
  public String getDisplayName() {
    return displayName;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Channel channel = (Channel) o;
    // Both fields must match, so two channels with the same id but a different displayName are
    // unequal and may hash differently.
    return Objects.equals(this.id, channel.id) &&
    Objects.equals(this.displayName, channel.displayName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, displayName);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class Channel {\n");

    // values are indented by 4 spaces on every line but the first
    sb.append("    id: ").append(id == null ? "null" : id.replace("\n", "\n    ")).append("\n");
    sb.append("    displayName: ").append(displayName == null ? "null" : displayName.replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
