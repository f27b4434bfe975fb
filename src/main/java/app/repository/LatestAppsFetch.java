/*
 * Fetches the latest apps from the app web service as a coroutine block and turns the Retrofit
 * response into a Resource. create builds a per-run instance that shares the repository and keeps
 * the given scope. invoke and invokeSuspend send the same blocking request with the fixed argument
 * 12. Exceptions, including a null web service reported by getWebService, become an ERROR resource
 * with null data rather than propagating.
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

@DebugMetadata(c="de.zenlevo.bkc.repository.AppRepository$getLatest$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class LatestAppsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<List<AppItem>>>, Object> {
    public CoroutineScope scope;

    public final AppRepository repository;

    public LatestAppsFetch(AppRepository appRepository, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LatestAppsFetch latestAppsFetch = new LatestAppsFetch(this.repository, completion);
        latestAppsFetch.scope = (CoroutineScope) value;
        // The double cast through raw Continuation satisfies the Continuation<Unit> return type.
        return (Continuation<Unit>) (Continuation) latestAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<List<AppItem>>> completion) {
        // Outside the try, so a null completion throws instead of yielding ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppRepository appRepository = this.repository;
        try {
            // execute is synchronous and holds the calling thread until the server answers.
            Response<List<AppItem>> execute = appRepository.getWebService().getNew(12).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getNew(12).execute()");
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            // The exception is dropped and only this fixed message reaches the caller.
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the request is sent.
        ResultKt.throwOnFailure(result);
        try {
            // Duplicates the request in invoke; change both together.
            Response<List<AppItem>> execute = this.repository.getWebService().getNew(12).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getNew(12).execute()");
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
