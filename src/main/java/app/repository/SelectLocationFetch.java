/*
 * Sends the chosen location's id to the locations web service as a coroutine block and turns the
 * bodiless Retrofit response into a Resource<Void>. The location and the repository are fixed at
 * construction, and create copies both into each new run instance together with the scope. invoke
 * and invokeSuspend make the same blocking request. A null service, a null location, a failed call
 * or a null response all happen inside the try, so each becomes an ERROR resource with null data.
 */
package app.repository;

import app.client.LocationsApi;
import app.client.model.Location;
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

@DebugMetadata(c="de.zenlevo.bkc.repository.LocationsRepository$selectLocation$2", f="LocationsRepository.kt", l={}, m="invokeSuspend")
public final class SelectLocationFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<Void>>, Object> {

    // Captured at construction and copied into every instance that create builds.
    public final Location location;
    public CoroutineScope scope;

    public final LocationsRepository repository;

    public SelectLocationFetch(LocationsRepository locationsRepository, Location location, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of the Function2.
        super(2, completion);
        this.repository = locationsRepository;
        this.location = location;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SelectLocationFetch selectLocationFetch = new SelectLocationFetch(this.repository, this.location, completion);
        selectLocationFetch.scope = (CoroutineScope) value;
        // The cast through raw Continuation satisfies the Continuation<Unit> return type.
        return (Continuation<Unit>) (Continuation) selectLocationFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<Void>> completion) {
        // Outside the try, so a null completion throws and is not mapped to ERROR.
        Intrinsics.checkNotNullParameter(completion, "completion");
        LocationsRepository locationsRepository = this.repository;
        Location selectedLocation = this.location;
        try {
            LocationsApi locationsApi = locationsRepository.webService;
            if (locationsApi != null) {
                // getId is called inside the try, so a null location throws here and ends as
                // ERROR. The response carries no body, so a successful Resource holds only its
                // status.
                Response<Void> execute = locationsApi.setLocation(selectedLocation.getId()).execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.setLocation(location.id).execute()");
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
        // Rethrows a failed resume result before the location is sent.
        ResultKt.throwOnFailure(result);
        try {
            LocationsApi locationsApi = this.repository.webService;
            if (locationsApi != null) {
                // Duplicates the request in invoke; change both together.
                Response<Void> execute = locationsApi.setLocation(this.location.getId()).execute();
                Intrinsics.checkNotNullExpressionValue(execute, "webService.setLocation(location.id).execute()");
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
