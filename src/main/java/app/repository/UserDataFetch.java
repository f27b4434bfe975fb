/*
 * Fetches the current user's data from the graph web service as a coroutine block and turns the
 * Retrofit response into a Resource. create builds a per-run instance that shares the repository
 * and stores the scope value. invoke and invokeSuspend make the same blocking request with no
 * arguments. The service field is checked for null inside the try. A missing service, a failed
 * call or a null response therefore all become an ERROR resource with null data.
 */
package app.repository;

import app.graph.GraphApi;
import app.graph.GraphUser;
import de.zenlevo.bkc.util.Helpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

@DebugMetadata(c="de.zenlevo.bkc.repository.GraphRepository$getUserData$2", f="GraphRepository.kt", l={}, m="invokeSuspend")
public final class UserDataFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<GraphUser>>, Object> {
    public CoroutineScope scope;

    public final GraphRepository repository;

    public UserDataFetch(GraphRepository graphRepository, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = graphRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        UserDataFetch userDataFetch = new UserDataFetch(this.repository, completion);
        userDataFetch.scope = (CoroutineScope) value;
        // The double cast through raw Continuation is needed to return this block as
        // Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) userDataFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<GraphUser>> completion) {
        // Outside the try, so a null completion throws rather than producing ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        GraphRepository graphRepository = this.repository;
        try {
            GraphApi graphApi = graphRepository.webService;
            if (graphApi != null) {
                // execute runs synchronously and blocks the current thread until the response
                // arrives.
                Response<GraphUser> execute = graphApi.getUserInfo().execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.getUserInfo().execute()");
                return Helpers.toResource(execute);
            }
            // Reached only when webService is null. The exception it throws is caught below and
            // becomes ERROR.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            // The exception is dropped, and only this fixed message reaches the caller.
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the request is made.
        ResultKt.throwOnFailure(result);
        try {
            GraphApi graphApi = this.repository.webService;
            if (graphApi != null) {
                Response<GraphUser> execute = graphApi.getUserInfo().execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.getUserInfo().execute()");
                return Helpers.toResource(execute);
            }
            // As in invoke, a null service ends in the catch as an ERROR resource.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
