package app.client;

import app.client.model.AppItem;

import java.util.List;

import t.d;
import t.h0.f;
import t.h0.s_2;

/**
 * Each method puts itemCount into the {itemCount} path segment. The methods differ only in the
 * path after "App/", and all return lists of AppItem.
 */
public interface AppApi {
  /**
   *
   * Get Popular Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @f("App/Popular/{itemCount}")
  d<List<AppItem>> getPopular(
          @s_2("itemCount") Integer itemCount
  );

  /**
   *
   * Get Favorite Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @f("App/Favorites/{itemCount}")
  d<List<AppItem>> getFavorites(
          @s_2("itemCount") Integer itemCount
  );

  /**
   * Get Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @f("App/New/{itemCount}")
  d<List<AppItem>> getNew(
          @s_2("itemCount") Integer itemCount
  );

  /**
   * Get Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @f("App/All/{itemCount}")
  d<List<AppItem>> getAll(
          @s_2("itemCount") Integer itemCount
  );
}
