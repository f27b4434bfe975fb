package app.client;

import app.client.model.ContactGroup;

import java.util.List;

import t.d;
import t.h0.f;
import t.h0.s_2;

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
  @f("Contacts/My/GroupMembers/{pageNumber}/{itemCount}")
  d<List<ContactGroup>> getGroupMembers(
          @s_2("pageNumber") Integer pageNumber,
          @s_2("itemCount") Integer itemCount
  );
}
