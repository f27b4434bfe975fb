/*
 * Holds one image entry that Gson fills from the JSON keys id, url, layout and restApiUrl, matched
 * through the SerializedName annotations. Only url and restApiUrl have getters. equals and
 * hashCode use all four fields, and toString prints them as an indented block.
 */
package app.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class NewsImage {
    @SerializedName("id")
    private String id = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("layout")
    private String layout = null;

    @SerializedName("restApiUrl")
    private String restApiUrl = null;


    public String getRestApiUrl() {
        return restApiUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance is never equal to a
     * NewsImage. The four fields are then compared null-safely through Objects.equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewsImage newsImage = (NewsImage) o;
        return Objects.equals(this.id, newsImage.id) &&
                Objects.equals(this.url, newsImage.url) &&
                Objects.equals(this.layout, newsImage.layout) &&
                Objects.equals(this.restApiUrl, newsImage.restApiUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, layout, restApiUrl);
    }

    /**
     * Renders null as the text null and indents each embedded line break by four spaces. A value
     * of a, line break, b becomes a, line break, four spaces, b, so it stays aligned inside the
     * toString block.
     */
    public final String formatField(java.lang.Object field) {
        if (field == null) {
            return "null";
        }
        return field.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class NewsImage {\n");

        sb.append("    id: ").append(formatField(id)).append("\n");
        sb.append("    url: ").append(formatField(url)).append("\n");
        sb.append("    layout: ").append(formatField(layout)).append("\n");
        sb.append("    restApiUrl: ").append(formatField(restApiUrl)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
