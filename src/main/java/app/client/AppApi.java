package app.client;

import app.client.model.AppItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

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
  @GET("App/Popular/{itemCount}")
  Call<List<AppItem>> getPopular(
          @Path("itemCount") Integer itemCount
  );

  /**
   *
   * Get Favorite Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @GET("App/Favorites/{itemCount}")
  Call<List<AppItem>> getFavorites(
          @Path("itemCount") Integer itemCount
  );

  /**
   * Get Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @GET("App/New/{itemCount}")
  Call<List<AppItem>> getNew(
          @Path("itemCount") Integer itemCount
  );

  /**
   * Get Apps
   *
   * @param itemCount Anzahl der Einträge pro Seite (required)
   * @return Call&lt;List&lt;AppItem&gt;&gt;
   */
  @GET("App/All/{itemCount}")
  Call<List<AppItem>> getAll(
          @Path("itemCount") Integer itemCount
  );
}
