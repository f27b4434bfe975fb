/*
 * Loads the list of locations from the locations web service. getLocations hands a local coroutine
 * block to withContext on the IO dispatcher, so the blocking Retrofit call runs off the caller's
 * dispatcher. The caller is suspended until the block returns its Resource. The block has no
 * repository field of its own; it reads webService through the enclosing LocationsRepository
 * instance. Every instance created for a run therefore uses the same repository. A null service, a
 * failed call or a null response all become an ERROR resource with null data.
 */
package app.repository;

import app.client.LocationsApi;
import app.client.model.LocationsList;
import app.di.ServiceLocator;
import de.zenlevo.bkc.util.Helpers;
import de.zenlevo.bkc.BkcApplication;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

public final class LocationsRepository {
    /**
     * Filled from the application's dependency graph when the repository is built, and read by the
     * local fetch block on each run.
     */
    public LocationsApi webService = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).locationsApi.get();

    /**
     * Runs the locations request through BuildersKt.withContext with Dispatchers.IO. The block returns a
     * Resource and maps any exception, including a null webService, to an ERROR resource.
     */
    public final Object getLocations(Continuation<? super Resource<LocationsList>> continuation) {
        @DebugMetadata(c="de.zenlevo.bkc.repository.LocationsRepository$getLocations$2", f="LocationsRepository.kt", l={}, m="invokeSuspend")
        final class LocationsListFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Resource<LocationsList>>, Object> {
            public CoroutineScope scope;

            public LocationsListFetch(Continuation completion) {
                // Arity 2 matches the scope and continuation arguments of the Function2.
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // Only the completion is passed; the enclosing repository comes along implicitly
                // as the outer instance.
                LocationsListFetch locationsListFetch = new LocationsListFetch(completion);
                locationsListFetch.scope = (CoroutineScope) value;
                // The cast through raw Continuation satisfies the Continuation<Unit> return type.
                return (Continuation<Unit>) (Continuation) locationsListFetch;
            }

            // Runs the request directly on this instance.
            @Override
            public final Object invoke(CoroutineScope receiver, Continuation<? super Resource<LocationsList>> completion) {
                // Outside the try, so a null completion throws instead of becoming ERROR.
                Intrinsics.checkNotNullParameter(completion, "completion");
                LocationsRepository locationsRepository = LocationsRepository.this;
                try {
                    LocationsApi locationsApi = locationsRepository.webService;
                    if (locationsApi != null) {
                        // execute blocks the thread it runs on until the response arrives.
                        Response<LocationsList> execute = locationsApi.getLocations().execute();
                        Intrinsics.checkNotNullExpressionValue(execute, "webService.locations.execute()");
                        return Helpers.toResource(execute);
                    }
                    // Reached only when webService is null. The thrown exception is caught below
                    // and becomes ERROR.
                    Intrinsics.throwUninitializedPropertyAccessException("webService");
                    throw null;
                } catch (Exception exception) {
                    return new Resource<>(Status.ERROR, null, "Web call failed");
                }
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failed resume result before the request is made.
                ResultKt.throwOnFailure(result);
                try {
                    LocationsApi locationsApi = LocationsRepository.this.webService;
                    if (locationsApi != null) {
                        Response<LocationsList> execute = locationsApi.getLocations().execute();
                        Intrinsics.checkNotNullExpressionValue(execute, "webService.locations.execute()");
                        return Helpers.toResource(execute);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webService");
                    throw null;
                } catch (Exception exception) {
                    return new Resource<>(Status.ERROR, null, "Web call failed");
                }
            }
        }
        // withContext switches to Dispatchers.IO for the duration of the block and resumes the
        // caller with whatever Resource the block returns.
        return BuildersKt.withContext(Dispatchers.getIO(), new LocationsListFetch(null), continuation);
    }
}
