package app.repository;

import app.client.model.NewsItem;
import app.news.database.NewsDatabase;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads one page of short news and stores it on success: page 1 replaces the stored short news.
 */
public final class ZaldaTixLoader extends SuspendLambda implements Function2 < CoroutineScope, Continuation < ? super Resource < List < ? extends NewsItem >>>, Object > {

    public ZaldaTixLoader(NewsRepository repository, int page, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.page = page;
    }

    public CoroutineScope scope;
    public final NewsRepository repository;
    public final int page;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < ? extends NewsItem >>> completion) {
        // Each call runs on a fresh copy with its own scope and completion.
        ZaldaTixLoader copy = new ZaldaTixLoader(repository, page, completion);
        copy.scope = scope;
        // execute() blocks the calling thread, so the result is returned directly.
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource < List < NewsItem >> result = null;
        try {
            // The page size is fixed at 30.
            Call < List < NewsItem >> request = repository.getWebService().getShortNews(page, 30);
            Response < List < NewsItem >> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
            // Page 1 replaces the whole stored short news, a later page is added to it.
            // An error or null data leaves the stored set untouched.
            if (result.status == Status.SUCCESS)
                if (result.data != null)
                    NewsDatabase.INSTANCE.replaceZaldaTix(result.data, page);
        } catch (Exception ex) {
            // Exceptions from the call or from replaceZaldaTix both become an ERROR result.
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ZaldaTixLoader loader = new ZaldaTixLoader(repository, page, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
