/*
 * Represents one app entry decoded by Gson from the App list endpoints. Six of the nine fields
 * have getters, while vpn, category and audience are readable only through toString. All nine
 * still take part in equals and hashCode, so two entries differing only in audience are not equal.
 * toString labels its output "class App" and nests values through indent.
 */
package app.client.model;

import java.util.Objects;

/**
 * Eine App
 */
public class AppItem {
  @com.google.gson.annotations.SerializedName("title")
  private String title = null;

  @com.google.gson.annotations.SerializedName("description")
  private String description = null;

  @com.google.gson.annotations.SerializedName("url")
  private String url = null;

  @com.google.gson.annotations.SerializedName("secondUrl")
  private String secondUrl = null;

  @com.google.gson.annotations.SerializedName("icon")
  private String icon = null;

  /**
   * Compared with AppImage.equals, so two items whose images are separate objects with the same
   * url and restApiUrl still count as equal.
   */
  @com.google.gson.annotations.SerializedName("image")
  private AppImage image = null;

  /**
   * Boxed, so a missing JSON key stays null. Objects.equals treats null as equal only to null, so
   * null and false make two items unequal.
   */
  @com.google.gson.annotations.SerializedName("vpn")
  private Boolean vpn = null;

  @com.google.gson.annotations.SerializedName("category")
  private String category = null;

  @com.google.gson.annotations.SerializedName("audience")
  private String audience = null;

  /**
   * Titel
   * @return title
   **/
  public String getTitle() {
    return title;
  }

  /**
   * Beschreibung
   * @return description
   **/
  public String getDescription() {
    return description;
  }

  /**
   * URL
   * @return url
   **/
  public String getUrl() {
    return url;
  }

  /**
   * Zweite URL
   * @return secondUrl
   **/
  public String getSecondUrl() {
    return secondUrl;
  }

  /**
   * Icon
   * @return icon
   **/
  public String getIcon() {
    return icon;
  }

  /**
   * Bild
   * @return image
   **/
  public AppImage getImage() {
    return image;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppItem app = (AppItem) o;
    return Objects.equals(this.title, app.title) &&
    Objects.equals(this.description, app.description) &&
    Objects.equals(this.url, app.url) &&
    Objects.equals(this.secondUrl, app.secondUrl) &&
    Objects.equals(this.icon, app.icon) &&
    Objects.equals(this.image, app.image) &&
    Objects.equals(this.vpn, app.vpn) &&
    Objects.equals(this.category, app.category) &&
    Objects.equals(this.audience, app.audience);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal items always produce equal hash
    // codes.
    return Objects.hash(title, description, url, secondUrl, icon, image, vpn, category, audience);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class App {\n");

    sb.append("    title: ").append(indent(title)).append("\n");
    sb.append("    description: ").append(indent(description)).append("\n");
    sb.append("    url: ").append(indent(url)).append("\n");
    sb.append("    secondUrl: ").append(indent(secondUrl)).append("\n");
    sb.append("    icon: ").append(indent(icon)).append("\n");
    // Nests the image's own multi-line toString. With url x, the AppImage line becomes "
    // url: x" (eight spaces) and its closing brace gets four, so the nested block sits one level
    // deeper than the item's fields.
    sb.append("    image: ").append(indent(image)).append("\n");
    sb.append("    vpn: ").append(indent(vpn)).append("\n");
    sb.append("    category: ").append(indent(category)).append("\n");
    sb.append("    audience: ").append(indent(audience)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  public final String indent(java.lang.Object o) {
    // Writes the text null for a missing value instead of calling toString on null.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
