/*
 * Fetches the full app list from the app web service as a coroutine block and turns the Retrofit
 * response into a Resource. create builds a fresh instance for each run that shares the same
 * repository and keeps the scope it is given. invoke and invokeSuspend then make the same blocking
 * request. Any exception, including a missing web service, becomes an ERROR resource with null
 * data, so the caller receives a Resource instead of a throw.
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

@DebugMetadata(c="de.zenlevo.bkc.repository.AppRepository$getAll$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class AllAppsFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<List<AppItem>>>, Object> {
    public CoroutineScope scope;

    public final AppRepository repository;

    public AllAppsFetch(AppRepository appRepository, Continuation completion) {
        // Arity 2 matches the two arguments of the Function2 this block implements: the scope and
        // the continuation.
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AllAppsFetch allAppsFetch = new AllAppsFetch(this.repository, completion);
        allAppsFetch.scope = (CoroutineScope) value;
        // The cast goes through raw Continuation because this block's own continuation type is not
        // Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) allAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<List<AppItem>>> completion) {
        // This check sits outside the try, so a null completion throws instead of turning into an
        // ERROR resource.
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppRepository appRepository = this.repository;
        try {
            // execute runs the call on the current thread and blocks until the response arrives.
            // getWebService throws when the service is null, and because that happens inside the
            // try, it ends as ERROR.
            Response<List<AppItem>> execute = appRepository.getWebService().getAll(100).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getAll(100).execute()");
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            // Whatever the exception, the caller gets only this fixed message; the exception
            // itself is dropped.
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any request is made if the block was resumed with a failure.
        ResultKt.throwOnFailure(result);
        try {
            Response<List<AppItem>> execute = this.repository.getWebService().getAll(100).execute();
            Intrinsics.checkNotNullExpressionValue(execute, "webService.getAll(100).execute()");
            // The fixed argument 100 must match the one used in invoke.
            return Helpers.toResource(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
