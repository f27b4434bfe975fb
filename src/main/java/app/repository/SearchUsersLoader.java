/*
 * Runs a user search as a coroutine body. invoke or create yields a fresh loader with the same
 * repository and query, and invokeSuspend requests the first 30 matching people through a blocking
 * Retrofit call. The response is converted to a Resource and returned without being stored
 * locally. A missing client or any failure of the call becomes an ERROR Resource with no data.
 */
package app.repository;

import app.client.UserSearchApi;
import app.client.model.Person;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Searches users matching the query (first page, 30 results).
 */
public final class SearchUsersLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource < List < Person>>>, Object > {
    public SearchUsersLoader(SearchRepository repository, String query, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.query = query;
    }

    public CoroutineScope scope;
    public final SearchRepository repository;
    public final String query;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Resource < List < Person>>> completion) {
        SearchUsersLoader copy = new SearchUsersLoader(repository, query, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource result = null;

        try {
            UserSearchApi webService = repository.webService;
            // throwUninitializedPropertyAccessException throws, so a null client never reaches
            // searchUsers; the catch below turns that exception into an ERROR result.
            if (webService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webService");
            }
            // The page is fixed at 1, so only the first 30 matches are ever requested here.
            Call<List<Person>> request = webService.searchUsers(1, 30, query);
            Response<List<Person>> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
        } catch (Exception ex) {
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }

        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The coroutine machinery calls create to start the lambda; value is the launching
        // CoroutineScope and is stored on the new loader.
        SearchUsersLoader loader = new SearchUsersLoader(repository, query, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
