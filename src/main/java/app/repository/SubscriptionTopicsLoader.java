/*
 * Fetches the list of subscription topic names for the "ShortNews" category in a coroutine. invoke
 * or create builds a new loader around the same TopicsRepository, and invokeSuspend makes a
 * blocking Retrofit call, converts the response with Helpers.toResource and returns it. Nothing is
 * cached locally. A null client or any exception yields an ERROR Resource with no data.
 */
package app.repository;

import app.client.TopicsApi;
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
 * Loads the subscription topics for short news.
 */
public final class SubscriptionTopicsLoader extends SuspendLambda implements Function2< CoroutineScope, Continuation < ? super Resource < List < ? extends String >>>, Object > {

    public SubscriptionTopicsLoader(TopicsRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    public CoroutineScope scope;
    public final TopicsRepository repository;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < ? extends String >>> completion) {
        SubscriptionTopicsLoader copy = new SubscriptionTopicsLoader(repository, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource result = null;
        try {
            TopicsApi webService = repository.webService;
            if (webService == null) {
                // This throws rather than returning, so the catch below reports a missing client
                // as ERROR instead of letting getSubscriptionTopics run on null.
                Intrinsics.throwUninitializedPropertyAccessException("webService");
            }
            // The category is the only argument; no paging is passed, so the whole list comes from
            // one request.
            Call<List<String>> request = webService.getSubscriptionTopics("ShortNews");
            Response<List<String>> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
        } catch (Exception ex) {
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        // result is never null here, because each path through the try or the catch assigns it.
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope is set after construction because the constructor only takes the repository
        // and completion.
        SubscriptionTopicsLoader loader = new SubscriptionTopicsLoader(repository, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
