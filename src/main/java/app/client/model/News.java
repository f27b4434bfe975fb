/*
 * Represents one news item decoded by Gson from the NewsApi list endpoints. Its sixteen fields
 * hold text, linked channels and images, tag lists, counters and a validity period. Unlike the
 * other models it has a setter for every field plus withIsFavorite, so instances are mutable.
 * equals, hashCode and toString all read every field, so changing a field of an item held in a
 * hash-based collection changes its hash code there.
 */
package app.client.model;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Eine News
 */
public class News {
  @com.google.gson.annotations.SerializedName("id")
  private String id = null;

  @com.google.gson.annotations.SerializedName("title")
  private String title = null;

  @com.google.gson.annotations.SerializedName("teaser")
  private String teaser = null;

  @com.google.gson.annotations.SerializedName("url")
  private String url = null;

  @com.google.gson.annotations.SerializedName("videoId")
  private String videoId = null;

  @com.google.gson.annotations.SerializedName("quote")
  private String quote = null;

  /**
   * Each Channel is compared and printed through its own equals and toString, so the channel id
   * counts even though Channel exposes no getter for it.
   */
  @com.google.gson.annotations.SerializedName("channels")
  private List<Channel> channels = null;

  @com.google.gson.annotations.SerializedName("audiences")
  private List<String> audiences = null;

  @com.google.gson.annotations.SerializedName("tags")
  private List<String> tags = null;

  /**
   * Counters are boxed Integer values. A missing JSON key leaves null, which differs from 0 in
   * equals and prints as the text null.
   */
  @com.google.gson.annotations.SerializedName("views")
  private Integer views = null;

  @com.google.gson.annotations.SerializedName("comments")
  private Integer comments = null;

  @com.google.gson.annotations.SerializedName("likes")
  private Integer likes = null;

  /**
   * The getter returns and the setter stores the Date reference itself. Changing that Date object
   * afterwards therefore also changes this item's equality and hash code.
   */
  @com.google.gson.annotations.SerializedName("validFrom")
  private Date validFrom = null;

  @com.google.gson.annotations.SerializedName("validTo")
  private Date validTo = null;

  @com.google.gson.annotations.SerializedName("images")
  private List<NewsImage> images = null;

  /**
   * Null when the server omits the key, and settable through both setIsFavorite and
   * withIsFavorite.
   */
  @com.google.gson.annotations.SerializedName("isFavorite")
  private Boolean isFavorite = null;

  /**
   * Get audiences
   * @return audiences
   */
  public List<String> getAudiences() {
    return audiences;
  }

  /**
   * Get channels
   * @return channels
   */
  public List<Channel> getChannels() {
    return channels;
  }

  /**
   * Get comments
   * @return comments
   */
  public Integer getComments() {
    return comments;
  }

  /**
   * Get id
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Get images
   * @return images
   */
  public List<NewsImage> getImages() {
    return images;
  }

  /**
   * Get likes
   * @return likes
   */
  public Integer getLikes() {
    return likes;
  }

  /**
   * Get quote
   * @return quote
   */
  public String getQuote() {
    return quote;
  }

  /**
   * Get tags
   * @return tags
   */
  public List<String> getTags() {
    return tags;
  }

  /**
   * Get teaser
   * @return teaser
   */
  public String getTeaser() {
    return teaser;
  }

  /**
   * Get title
   * @return title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Get url
   * @return url
   */
  public String getUrl() {
    return url;
  }

  /**
   * Get validFrom
   * @return validFrom
   */
  public Date getValidFrom() {
    return validFrom;
  }

  /**
   * Get validTo
   * @return validTo
   */
  public Date getValidTo() {
    return validTo;
  }

  /**
   * Get videoId
   * @return videoId
   */
  public String getVideoId() {
    return videoId;
  }

  /**
   * Get views
   * @return views
   */
  public Integer getViews() {
    return views;
  }

  /**
   * Get isFavorite
   * @return isFavorite
   */
  public Boolean getIsFavorite() {
    return isFavorite;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    News newsItem = (News) o;
    // Compares all sixteen fields. Lists are compared element by element in order, so reordered
    // tags make two items unequal.
    return Objects.equals(this.id, newsItem.id) &&
    Objects.equals(this.title, newsItem.title) &&
    Objects.equals(this.teaser, newsItem.teaser) &&
    Objects.equals(this.url, newsItem.url) &&
    Objects.equals(this.videoId, newsItem.videoId) &&
    Objects.equals(this.quote, newsItem.quote) &&
    Objects.equals(this.channels, newsItem.channels) &&
    Objects.equals(this.audiences, newsItem.audiences) &&
    Objects.equals(this.tags, newsItem.tags) &&
    Objects.equals(this.views, newsItem.views) &&
    Objects.equals(this.comments, newsItem.comments) &&
    Objects.equals(this.likes, newsItem.likes) &&
    Objects.equals(this.validFrom, newsItem.validFrom) &&
    Objects.equals(this.validTo, newsItem.validTo) &&
    Objects.equals(this.images, newsItem.images) &&
    Objects.equals(this.isFavorite, newsItem.isFavorite);
  }

  @Override
  public int hashCode() {
    // Hashes the same sixteen fields that equals compares, so equal items produce equal hashes.
    return Objects.hash(id, title, teaser, url, videoId, quote, channels, audiences, tags, views, comments, likes, validFrom, validTo, images, isFavorite);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class News {\n");

    sb.append("    id: ").append(indent(id)).append("\n");
    sb.append("    title: ").append(indent(title)).append("\n");
    sb.append("    teaser: ").append(indent(teaser)).append("\n");
    sb.append("    url: ").append(indent(url)).append("\n");
    sb.append("    videoId: ").append(indent(videoId)).append("\n");
    sb.append("    quote: ").append(indent(quote)).append("\n");
    sb.append("    channels: ").append(indent(channels)).append("\n");
    sb.append("    audiences: ").append(indent(audiences)).append("\n");
    sb.append("    tags: ").append(indent(tags)).append("\n");
    sb.append("    views: ").append(indent(views)).append("\n");
    sb.append("    comments: ").append(indent(comments)).append("\n");
    sb.append("    likes: ").append(indent(likes)).append("\n");
    // Dates print through Date.toString, which formats them in the JVM's default time zone, so the
    // same item can print differently on machines with different zones.
    sb.append("    validFrom: ").append(indent(validFrom)).append("\n");
    sb.append("    validTo: ").append(indent(validTo)).append("\n");
    // NewsImage output is nested the same way, with each image's own lines shifted four spaces.
    sb.append("    images: ").append(indent(images)).append("\n");
    sb.append("    isFavorite: ").append(indent(isFavorite)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public void setTeaser(String teaser) {
    this.teaser = teaser;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void setViews(Integer views) {
    this.views = views;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  public final String indent(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // For example, "line1\nline2" becomes "line1\n    line2". The first line gets no extra spaces
    // because the caller has already written the label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Changes this item in place and returns the same object rather than a copy. So
   * news.withIsFavorite(true).getIsFavorite() yields true, and the original reference sees the
   * change too.
   */
  public News withIsFavorite(Boolean isFavorite) {
    this.isFavorite = isFavorite;
    return this;
  }

  public void setAudiences(List<String> audiences) {
    this.audiences = audiences;
  }

  public void setChannels(List<Channel> channels) {
    this.channels = channels;
  }

  public void setComments(Integer comments) {
    this.comments = comments;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImages(List<NewsImage> images) {
    this.images = images;
  }

  /**
   * Has the same effect as withIsFavorite, but does not return the item for chaining.
   */
  public void setIsFavorite(Boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public void setLikes(Integer likes) {
    this.likes = likes;
  }

  public void setQuote(String quote) {
    this.quote = quote;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }
}
