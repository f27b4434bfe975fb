/*
 * Fetches one page of location news in a coroutine and caches it under NewsTab.LOCAL. Both invoke
 * and create copy the repository and page into a new loader. invokeSuspend issues the blocking
 * request, wraps the response as a Resource and lets NewsRepository.storeNews decide whether to
 * save it. Any exception along that path yields an ERROR Resource carrying no data.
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
 * Loads one page of local news and stores it in the local database on success.
 */
public final class LocalNewsLoader  extends SuspendLambda implements Function2 < CoroutineScope, Continuation < ? super Resource < List < News >>>, Object > {

    public LocalNewsLoader(NewsRepository repository, int page, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.page = page;
    }

    public CoroutineScope scope;
    public final NewsRepository repository;
    public final int page;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < News >>> completion) {
        LocalNewsLoader copy = new LocalNewsLoader(repository, page, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource < List < News >> result = null;
        try {
            // The page size is fixed at 30 and page passes through unchanged; storeNews treats
            // page 1 as a refresh that first clears the LOCAL store.
            Call < List < News >> request = repository.getWebService().getLocationNews(page, 30);
            Response < List < News >> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
            NewsRepository.storeNews(repository, result, page, NewsTab.LOCAL);
        } catch (Exception ex) {
            // Also reached when storing throws, so a page that was fetched successfully is still
            // reported as ERROR if the database write fails.
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LocalNewsLoader loader = new LocalNewsLoader(repository, page, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
