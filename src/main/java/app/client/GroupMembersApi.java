package app.client;

import app.client.model.ContactGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both values are path segments, so pageNumber always comes before itemCount in the URL.
 */
public interface GroupMembersApi {
  /**
   * Get
   *
   * @param pageNumber page number (required)
   * @param itemCount items pro page (required)
   * @return Call&lt;List&lt;ContactGroup&gt;&gt;
   */
  @GET("Contacts/My/GroupMembers/{pageNumber}/{itemCount}")
  Call<List<ContactGroup>> getMyGroupMembers(
          @Path("pageNumber") Integer pageNumber,
          @Path("itemCount") Integer itemCount
  );
}
