package app.repository;

import app.CoroutineUtils;
import app.client.GroupMembersApi;
import app.client.model.ContactGroup;
import app.news.database.NewsDatabase;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches contact groups with the fixed arguments 1 and 30. On success with non-null data, it
 * replaces the locally stored groups. An ERROR result or null data leaves the stored groups
 * untouched.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.ContactsRepository$getContactGroups$2", f="ContactsRepository.kt", l={}, m="invokeSuspend")
public final class ContactGroupsFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<ContactGroup>>>, Object> {
    public h.a.z scope;

    public final ContactsRepository repository;

    public ContactGroupsFetch(ContactsRepository contactsRepository, q.p.d completion) {
        super(2, completion);
        this.repository = contactsRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        ContactGroupsFetch contactGroupsFetch = new ContactGroupsFetch(this.repository, completion);
        contactGroupsFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) contactGroupsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<List<ContactGroup>>> completion) {
        Resource resource;
        j_2.e(completion, "completion");
        ContactsRepository contactsRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            GroupMembersApi groupMembersApi = contactsRepository.webService;
            if (groupMembersApi != null) {
                t.a0<List<ContactGroup>> execute = groupMembersApi.getMyGroupMembers(new Integer(1), new Integer(30)).execute();
                j_2.d(execute, "webService.getMyGroupMembers(1, 30).execute()");
                Resource v2 = b_2.v(execute);
                // Successful results are stored locally as well.
                if (v2.status == Status.SUCCESS && v2.data != null) {
                    // The database call is inside the try, so a failure here turns a successful
                    // fetch into an ERROR resource.
                    NewsDatabase.replaceContactGroups((List) v2.data);
                }
                return v2;
            }
            // Reached only when webService is null. If control gets to throw null, the
            // NullPointerException is caught below and becomes an ERROR resource.
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            resource = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return resource;
    }

    @Override
    public final Object g(Object result) {
        Resource resource;
        // Outside the try, so anything thrown here is not mapped to ERROR.
        CoroutineUtils.throwOnFailure(result);
        try {
            GroupMembersApi groupMembersApi = this.repository.webService;
            if (groupMembersApi != null) {
                t.a0<List<ContactGroup>> execute = groupMembersApi.getMyGroupMembers(new Integer(1), new Integer(30)).execute();
                j_2.d(execute, "webService.getMyGroupMembers(1, 30).execute()");
                Resource v2 = b_2.v(execute);
                // Same store-on-success rule as in d; keep both paths alike.
                if (v2.status == Status.SUCCESS && v2.data != null) {
                    NewsDatabase.replaceContactGroups((List) v2.data);
                }
                return v2;
            }
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            resource = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return resource;
    }
}
