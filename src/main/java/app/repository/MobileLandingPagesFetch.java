/*
 * Fetches the mobile landing pages from the landing-pages web service as a coroutine block and
 * turns the Retrofit response into a Resource. create builds a per-run instance that shares the
 * repository and stores the scope value. invoke and invokeSuspend make the same blocking call with
 * no arguments. The service field is read directly and checked for null inside the try. A missing
 * service, a failed request or a null response all end as an ERROR resource with null data.
 */
package app.repository;

import app.client.LandingPagesApi;
import app.client.model.MobileLandingPage;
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

@DebugMetadata(c="de.zenlevo.bkc.repository.MobileLandingPagesRepository$getMobileLandingPages$2", f="MobileLandingPagesRepository.kt", l={}, m="invokeSuspend")
public final class MobileLandingPagesFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<List<MobileLandingPage>>>, Object> {
    public CoroutineScope scope;

    public final MobileLandingPagesRepository repository;

    public MobileLandingPagesFetch(MobileLandingPagesRepository mobileLandingPagesRepository, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = mobileLandingPagesRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        MobileLandingPagesFetch mobileLandingPagesFetch = new MobileLandingPagesFetch(this.repository, completion);
        mobileLandingPagesFetch.scope = (CoroutineScope) value;
        // The cast through raw Continuation is what lets this block be returned as
        // Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) mobileLandingPagesFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<List<MobileLandingPage>>> completion) {
        // Outside the try, so a null completion throws rather than producing ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        MobileLandingPagesRepository mobileLandingPagesRepository = this.repository;
        try {
            LandingPagesApi landingPagesApi = mobileLandingPagesRepository.webService;
            if (landingPagesApi != null) {
                // execute blocks the current thread until the server answers.
                Response<List<MobileLandingPage>> execute = landingPagesApi.getLandingPages().execute();
                // This check throws if execute returned null. The message is only the text of that
                // failure, and the throw is caught below as ERROR.
                Intrinsics.checkNotNullExpressionValue(execute, "webService.mobileLanding\u2026orUsersLocation.execute()");
                return Helpers.toResource(execute);
            }
            // Reached only when webService is null. The exception it throws is caught below and
            // turned into ERROR.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            // The exception is dropped, and the caller receives only this fixed message.
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any request starts.
        ResultKt.throwOnFailure(result);
        try {
            LandingPagesApi landingPagesApi = this.repository.webService;
            if (landingPagesApi != null) {
                // Duplicates the request in invoke; change both together.
                Response<List<MobileLandingPage>> execute = landingPagesApi.getLandingPages().execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.mobileLanding\u2026orUsersLocation.execute()");
                return Helpers.toResource(execute);
            }
            // A null service here also ends in the catch as ERROR.
            Intrinsics.throwUninitializedPropertyAccessException("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
