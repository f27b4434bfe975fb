/*
 * Loads one page of subscription news in a coroutine and caches it under NewsTab.MY_NEWS. invoke
 * and create each build a new loader holding the same repository and page. invokeSuspend fetches
 * 30 items synchronously, converts the response with Helpers.toResource and hands the result to
 * NewsRepository.storeNews. Failures of the request, the conversion or the store all return an
 * ERROR Resource.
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
 * Loads one page of the user's own news and stores it in the local database on success.
 */
public final class MyNewsLoader  extends SuspendLambda
    implements Function2 < CoroutineScope, Continuation < ? super Resource < List < News >>>, Object > {

    public MyNewsLoader(NewsRepository repository, int page, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.page = page;
    }

    public CoroutineScope scope;
    public final NewsRepository repository;
    public final int page;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < News >>> completion) {
        MyNewsLoader copy = new MyNewsLoader(repository, page, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource<List<News>> result = null;
        try {
            final Call<List<News>> request = repository.getWebService().getSubscriptionNews(page, 30);
            // execute() is synchronous, so it blocks whatever thread runs invokeSuspend until the
            // server answers or the call throws.
            final Response<List<News>> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
            NewsRepository.storeNews(repository, result, page, NewsTab.MY_NEWS);
        } catch (Exception ex) {
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The coroutine machinery starts the lambda through create; value is the CoroutineScope
        // the coroutine was launched in, so the cast assumes that caller.
        MyNewsLoader loader = new MyNewsLoader(repository, page, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
