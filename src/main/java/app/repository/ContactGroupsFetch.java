/*
 * Fetches the user's contact groups as a coroutine block, using fixed paging arguments, and turns
 * the Retrofit response into a Resource. On success with data, it also replaces the locally stored
 * groups with the result. create builds an instance for each run that holds the repository, and
 * invoke and invokeSuspend each make the same blocking request. The web service field is read
 * directly and checked for null inside the try. A missing service, a failed call or a failed local
 * store therefore all end as an ERROR resource with null data.
 */
package app.repository;

import app.client.GroupMembersApi;
import app.client.model.ContactGroup;
import app.news.database.NewsDatabase;
import de.zenlevo.bkc.util.Helpers;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

@DebugMetadata(c="de.zenlevo.bkc.repository.ContactsRepository$getContactGroups$2", f="ContactsRepository.kt", l={}, m="invokeSuspend")
public final class ContactGroupsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<List<ContactGroup>>>, Object> {
    public CoroutineScope scope;

    public final ContactsRepository repository;

    public ContactGroupsFetch(ContactsRepository contactsRepository, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = contactsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ContactGroupsFetch contactGroupsFetch = new ContactGroupsFetch(this.repository, completion);
        contactGroupsFetch.scope = (CoroutineScope) value;
        // The double cast through raw Continuation is needed because this block is not typed as
        // Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) contactGroupsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<List<ContactGroup>>> completion) {
        Resource resource;
        // This check is outside the try, so a null completion throws and is not mapped to ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        ContactsRepository contactsRepository = this.repository;
        try {
            GroupMembersApi groupMembersApi = contactsRepository.webService;
            if (groupMembersApi != null) {
                // The pair 1 and 30 is passed exactly as written; invokeSuspend uses the same
                // pair.
                Response<List<ContactGroup>> execute = groupMembersApi.getMyGroupMembers(1, 30).execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.getMyGroupMembers(1, 30).execute()");
                Resource fetched = Helpers.toResource(execute);
                // Successful results are stored locally as well.
                if (fetched.status == Status.SUCCESS && fetched.data != null) {
                    // The store finishes before the Resource is returned. If it throws, the catch
                    // discards the fetched data and the caller gets ERROR, even though the request
                    // itself succeeded.
                    NewsDatabase.replaceContactGroups((List) fetched.data);
                }
                return fetched;
            }
            // Reached only when webService is null. The exception thrown here is caught below and
            // turned into ERROR.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            // resource is assigned only on this failure path; the success path returns from inside
            // the try.
            resource = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return resource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Resource resource;
        // Rethrows a failed resume result before any network work starts.
        ResultKt.throwOnFailure(result);
        try {
            GroupMembersApi groupMembersApi = this.repository.webService;
            if (groupMembersApi != null) {
                Response<List<ContactGroup>> execute = groupMembersApi.getMyGroupMembers(1, 30).execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.getMyGroupMembers(1, 30).execute()");
                Resource fetched = Helpers.toResource(execute);
                // Same store-on-success rule as in invoke; keep both paths alike.
                if (fetched.status == Status.SUCCESS && fetched.data != null) {
                    NewsDatabase.replaceContactGroups((List) fetched.data);
                }
                return fetched;
            }
            // As in invoke, a null service ends up in the catch and becomes an ERROR resource.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            resource = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return resource;
    }
}
