/*
 * Holds the two URLs of an app image, filled by Gson from the JSON keys named in SerializedName.
 * Nothing in the class assigns them, so they are set only during deserialization.
 */
package app.client.model;

import java.util.Objects;

/**
 * Ein Bild
 */
public class AppImage {
  /**
   * url counts in equals and hashCode.
   */
  @com.google.gson.annotations.SerializedName("url")
  private String url = null;

  @com.google.gson.annotations.SerializedName("restApiUrl")
  private String restApiUrl = null;

  /**
   * REST URL
   * @return restApiUrl
   **/
  public String getRestApiUrl() {
    return restApiUrl;
  }

  public String getUrl() {
    return url;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of any other class, even one holding the same two
    // URLs, is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppImage app = (AppImage) o;
    return Objects.equals(this.url, app.url) &&
    Objects.equals(this.restApiUrl, app.restApiUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(url, restApiUrl);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class AppImage {\n");

    // values are indented by 4 spaces on every line but the first
    sb.append("    url: ").append(url == null ? "null" : url.replace("\n", "\n    ")).append("\n");
    // For restApiUrl "a\nb" this emits "    restApiUrl: a" and then "    b" on the next line, so
    // continuation lines line up with the field names.
    sb.append("    restApiUrl: ").append(restApiUrl == null ? "null" : restApiUrl.replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
