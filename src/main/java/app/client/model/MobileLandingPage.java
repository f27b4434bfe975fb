/*
 * Holds one landing page entry from LandingPagesApi: id, title, description, url and a nested
 * MobileLandingPageImage. All five are filled by Gson and read through getters, and the class has
 * no setters.
 */
package app.client.model;

import java.util.Objects;

/**
 * Eine On Mobile Landing Home
 */
public class MobileLandingPage {
  @com.google.gson.annotations.SerializedName("id")
  private String id = null;

  @com.google.gson.annotations.SerializedName("title")
  private String title = null;

  @com.google.gson.annotations.SerializedName("description")
  private String description = null;

  @com.google.gson.annotations.SerializedName("url")
  private String url = null;

  @com.google.gson.annotations.SerializedName("image")
  private MobileLandingPageImage image = null;

  /**
   * Beschreibung
   * @return description
   **/
  public String getDescription() {
    return description;
  }

  /**
   * Id
   * @return id
   **/
  public String getId() {
    return id;
  }

  /**
   * Bild
   * @return image
   **/
  public MobileLandingPageImage getImage() {
    return image;
  }

  /**
   * Titel
   * @return title
   **/
  public String getTitle() {
    return title;
  }

  /**
   * URL
   * @return url
   **/
  public String getUrl() {
    return url;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MobileLandingPage mobileLandingPage = (MobileLandingPage) o;
    // All five fields must match. The image is compared with MobileLandingPageImage.equals, so an
    // entry with a null image never equals one that has an image.
    return Objects.equals(this.id, mobileLandingPage.id) &&
    Objects.equals(this.title, mobileLandingPage.title) &&
    Objects.equals(this.description, mobileLandingPage.description) &&
    Objects.equals(this.url, mobileLandingPage.url) &&
    Objects.equals(this.image, mobileLandingPage.image);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, keeping hash codes consistent with equality.
    return Objects.hash(id, title, description, url, image);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class MobileLandingPage {\n");

    sb.append("    id: ").append(indent(id)).append("\n");
    sb.append("    title: ").append(indent(title)).append("\n");
    sb.append("    description: ").append(indent(description)).append("\n");
    sb.append("    url: ").append(indent(url)).append("\n");
    // Nests the image's four-line toString: its url and restApiUrl lines get eight spaces and its
    // closing brace four, placing it one level below the entry's own fields.
    sb.append("    image: ").append(indent(image)).append("\n");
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
