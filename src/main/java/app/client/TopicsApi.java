/*
 * Declares one Retrofit GET that sends newsPlaceHolder as a query parameter and decodes the
 * response array into a list of strings.
 */
package app.client;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TopicsApi {
  /**
   *
   * Get
   *
   * @param newsPlaceHolder Nachrichtensendersymbol (required)
   * @return Call&lt;List&lt;String&gt;&gt;
   */
  @GET("Topics/SubscriptionTopics")
  Call<List<String>> getSubscriptionTopics(
          @Query("newsPlaceHolder") String newsPlaceHolder
  );
}
