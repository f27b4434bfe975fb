/*
 * Fetches one page of global news as a coroutine body and caches a successful page locally. invoke
 * or create builds a fresh loader bound to the same repository and page. invokeSuspend then makes
 * a blocking Retrofit call for 30 items, converts the response to a Resource and passes it to
 * NewsRepository.storeNews under NewsTab.GLOBAL. An exception from the call, the conversion or the
 * store becomes an ERROR Resource with no data.
 */
package app.repository;

import app.client.model.News;
import app.news.NewsTab;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads one page of global news and stores it in the local database on success.
 */
public final class GlobalNewsLoader  extends SuspendLambda implements Function2 < CoroutineScope, Continuation < ? super Resource < List < News >>>, Object > {

    /**
     * The arity 2 given to super matches the two arguments of invoke, the scope and the
     * completion.
     */
    public GlobalNewsLoader(NewsRepository repository, int page, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.page = page;
    }

    public CoroutineScope scope;
    public final NewsRepository repository;
    public final int page;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < News >>> completion) {
        // A new instance runs instead of this one, so each invoke gets its own completion while
        // sharing repository and page.
        GlobalNewsLoader copy = new GlobalNewsLoader(repository, page, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource < List < News >> result = null;
        try {
            Call < List < News >> request = repository.getWebService().getGlobalNews(page, 30);
            Response < List < News >> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
            NewsRepository.storeNews(repository, result, page, NewsTab.GLOBAL);
        } catch (Exception ex) {
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }

        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        GlobalNewsLoader loader = new GlobalNewsLoader(repository, page, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
