package app.client;

import app.client.model.News;
import app.client.model.NewsItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * getShortNews returns NewsItem. The other four methods return News and read the same
 * {pageNumber}/{itemCount} path shape.
 */
public interface NewsApi {
  /**
   *
   * Get News
   *
   * @param pageNumber Seitennummer (required)
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;NewsItem&gt;&gt;
   */
  @GET("News/Short/{pageNumber}/{itemCount}")
  Call<List<NewsItem>> getShortNews(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer itemCount
  );

  /**
   *
   * Get Subscription News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @GET("News/Subscriptions/{pageNumber}/{itemCount}")
  Call<List<News>> getSubscriptionNews(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer perPage
  );

  /**
   *
   * Get Global News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @GET("News/Global/{pageNumber}/{itemCount}")
  Call<List<News>> getGlobalNews(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer perPage
  );

  /**
   *
   * Get Magazine News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @GET("News/Magazine/{pageNumber}/{itemCount}")
  Call<List<News>> getMagazineNews(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer perPage
  );

  /**
   *
   * Get Location News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @GET("News/Location/{pageNumber}/{itemCount}")
  Call<List<News>> getLocationNews(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer perPage
  );
}
