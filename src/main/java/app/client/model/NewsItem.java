/*
 * Carries one news entry that Gson fills from JSON keys such as title, description, audiences,
 * linkUrl and the validFrom and validTo dates. Every field except the id's internal mapping has a
 * getter and a setter, so code can build or adjust entries after deserialization. equals, hashCode
 * and toString all cover the same seven fields, which keeps equal objects at equal hash codes.
 */
package app.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewsItem {
    @SerializedName("id")
    private String id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("description")
    private String description = null;

    /**
     * Stays null when the JSON omits the key, so callers must treat null separately from an empty
     * list.
     */
    @SerializedName("audiences")
    private List<String> audiences = null;

    @SerializedName("linkUrl")
    private String linkUrl = null;

    @SerializedName("validFrom")
    private Date validFrom = null;

    @SerializedName("validTo")
    private Date validTo = null;

    public List<String> getAudiences() {
        return audiences;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compares all seven fields with Objects.equals. The audiences lists match only when they hold
     * the same elements in the same order, and the dates match only at the same millisecond.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewsItem shortNews = (NewsItem) o;
        return Objects.equals(this.id, shortNews.id) &&
                Objects.equals(this.title, shortNews.title) &&
                Objects.equals(this.description, shortNews.description) &&
                Objects.equals(this.audiences, shortNews.audiences) &&
                Objects.equals(this.linkUrl, shortNews.linkUrl) &&
                Objects.equals(this.validFrom, shortNews.validFrom) &&
                Objects.equals(this.validTo, shortNews.validTo);
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getAudiences and alter the equals and hashCode results.
     */
    public void setAudiences(List<String> audiences) {
        this.audiences = audiences;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description, audiences, linkUrl, validFrom, validTo);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Turns null into the text null and indents embedded line breaks by four spaces. A description
     * that spans two lines therefore prints its second line nested under its label in toString.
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
        sb.append("class ShortNews {\n");

        sb.append("    id: ").append(formatField(id)).append("\n");
        sb.append("    title: ").append(formatField(title)).append("\n");
        sb.append("    description: ").append(formatField(description)).append("\n");
        sb.append("    audiences: ").append(formatField(audiences)).append("\n");
        sb.append("    linkUrl: ").append(formatField(linkUrl)).append("\n");
        sb.append("    validFrom: ").append(formatField(validFrom)).append("\n");
        sb.append("    validTo: ").append(formatField(validTo)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
