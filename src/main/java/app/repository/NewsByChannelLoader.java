/*
 * Loads one page of magazine news in a coroutine and caches it under NewsTab.MAGAZIN. A new loader
 * with the same repository and page is built by invoke or create, and its invokeSuspend performs
 * the blocking request for 30 items. The converted Resource goes to NewsRepository.storeNews
 * before being returned. Any thrown exception is replaced by an ERROR Resource with null data.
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
 * Loads one page of channel (magazine) news and stores it in the local database on success.
 */
public final class NewsByChannelLoader extends SuspendLambda implements Function2 < CoroutineScope, Continuation < ? super Resource < List < News >>>, Object > {

    public NewsByChannelLoader(NewsRepository repository, int page, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.page = page;
    }

    public CoroutineScope scope;
    public final NewsRepository repository;
    public final int page;

    @Override
    public Object invoke(CoroutineScope scope, Continuation < ? super Resource < List < News >>> completion) {
        NewsByChannelLoader copy = new NewsByChannelLoader(repository, page, completion);
        copy.scope = scope;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Resource < List < News >> result = null;
        try {
            Call < List < News >> request = repository.getWebService().getMagazineNews(page, 30);
            Response < List < News >> response = request.execute();
            result = de.zenlevo.bkc.util.Helpers.toResource(response);
            // Storing happens before the return, so the caller only receives the result after page
            // 1 has replaced or a later page has been added to the MAGAZIN store.
            NewsRepository.storeNews(repository, result, page, NewsTab.MAGAZIN);
        } catch (Exception ex) {
            result = new Resource<>(Status.ERROR, null, "Web call failed");
        }
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets a separate loader, so concurrent loads of different pages do
        // not share the scope field.
        NewsByChannelLoader loader = new NewsByChannelLoader(repository, page, completion);
        loader.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loader;
    }
}
