package app.client;

import app.client.model.Person;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserSearchApi {
  /**
   *
   * User Suche
   *
   * @param pageNumber page number (required)
   * @param itemCount items pro page (required)
   * @param searchQuery (required)
   * @return Call&lt;List&lt;Person&gt;&gt;
   */
  @GET("Search/Users/{pageNumber}/{itemCount}")
  Call<List<Person>> searchUsers(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer itemCount,
          @Query("searchQuery") String searchQuery
  );
}
