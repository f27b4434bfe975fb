package app.client;

import app.client.model.Person;

import java.util.List;

import t.d;
import t.h0.f;
import t.h0.s_2;
import t.h0.t_2;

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
  @f("Search/Users/{pageNumber}/{itemCount}")
  d<List<Person>> searchUsers(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer itemCount,
          @t_2("searchQuery") String searchQuery
  );
}
