/*
 * Fetches the favorite apps from the app web service as a coroutine block and turns the Retrofit
 * response into a Resource. create gives each run its own instance that shares the repository and
 * stores the scope value passed in. invoke and invokeSuspend make the same blocking request with
 * the same fixed argument. Any exception inside the try, including the one getWebService throws
 * for a missing service, becomes an ERROR resource with null data.
 */
package app.repository;

import app.client.model.AppItem;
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

@DebugMetadata(c="de.zenlevo.bkc.repository.AppRepository$getFavorites$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class FavoriteAppsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<List<AppItem>>>, Object> {
    public CoroutineScope scope;

    public final AppRepository repository;

    public FavoriteAppsFetch(AppRepository appRepository, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FavoriteAppsFetch favoriteAppsFetch = new FavoriteAppsFetch(this.repository, completion);
        favoriteAppsFetch.scope = (CoroutineScope) value;
        // The cast passes through raw Continuation because the instance is not statically a
        // Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) favoriteAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<List<AppItem>>> completion) {
        // Placed before the try, so a null completion throws and is not mapped to ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppRepository appRepository = this.repository;
        try {
            // execute blocks the current thread until the response arrives. The argument 100 must
            // match the one in invokeSuspend.
            Response<List<AppItem>> execute = appRepository.getWebService().getFavorites(100).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getFavorites(100).execute()");
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            // Every exception collapses to this one message with no data.
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the request is made.
        ResultKt.throwOnFailure(result);
        try {
            // Same request as in invoke; keep the argument in step.
            Response<List<AppItem>> execute = this.repository.getWebService().getFavorites(100).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getFavorites(100).execute()");
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
