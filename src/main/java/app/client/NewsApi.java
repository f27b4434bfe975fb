package app.client;

import app.client.model.News;
import app.client.model.NewsItem;

import java.util.List;

import t.d;
import t.h0.f;
import t.h0.s_2;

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
  @f("News/Short/{pageNumber}/{itemCount}")
  d<List<NewsItem>> getShortNews(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer itemCount
  );

  /**
   *
   * Get Subscription News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @f("News/Subscriptions/{pageNumber}/{itemCount}")
  d<List<News>> getSubscriptionNews(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer perPage
  );

  /**
   *
   * Get Global News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @f("News/Global/{pageNumber}/{itemCount}")
  d<List<News>> getGlobalNews(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer perPage
  );

  /**
   *
   * Get Magazine News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @f("News/Magazine/{pageNumber}/{itemCount}")
  d<List<News>> getMagazineNews(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer perPage
  );

  /**
   *
   * Get Location News
   *
   * @param pageNumber Seitennummer (required)
   * @param perPage Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;News&gt;&gt;
   */
  @f("News/Location/{pageNumber}/{itemCount}")
  d<List<News>> getLocationNews(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer perPage
  );
}
