package app.repository;

import app.CoroutineUtils;
import app.client.LocationsApi;
import app.client.model.LocationsList;
import app.di.ServiceLocator;
import com.microsoft.intune.mam.b_2;
import de.zenlevo.bkc.BkcApplication;
import h.a.m0;
import q.m_2;
import q.r.c.j_2;

public final class LocationsRepository {
    public LocationsApi webService = ((ServiceLocator) BkcApplication.Companion.getInstance()).locationsApiProvider.get();

    /**
     * Runs the locations request through CoroutineUtils.withContext with m0.b. The block returns a
     * Resource and maps any exception, including a null webService, to an ERROR resource.
     */
    public final Object getLocations(q.p.d<? super Resource<LocationsList>> continuation) {
        // A local class, so it reads LocationsRepository.this.webService when the request runs,
        // not when getLocations was called.
        @q.p.j.a.e(c="de.zenlevo.bkc.repository.LocationsRepository$getLocations$2", f="LocationsRepository.kt", l={}, m="invokeSuspend")
        final class LocationsListFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<LocationsList>>, Object> {
            public h.a.z scope;

            public LocationsListFetch(q.p.d completion) {
                super(2, completion);
            }

            @Override
            public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
                j_2.e(completion, "completion");
                // The copy shares the same outer repository; only completion and scope differ.
                LocationsListFetch locationsListFetch = new LocationsListFetch(completion);
                locationsListFetch.scope = (h.a.z) value;
                return (q.p.d<m_2>) (q.p.d) locationsListFetch;
            }

            // Runs the request directly on this instance.
            @Override
            public final Object d(h.a.z receiver, q.p.d<? super Resource<LocationsList>> completion) {
                j_2.e(completion, "completion");
                LocationsRepository locationsRepository = LocationsRepository.this;
                completion.getContext();
                CoroutineUtils.throwOnFailure(m_2.a);
                try {
                    LocationsApi locationsApi = locationsRepository.webService;
                    if (locationsApi != null) {
                        t.a0<LocationsList> execute = locationsApi.getLocations().execute();
                        j_2.d(execute, "webService.locations.execute()");
                        return b_2.v(execute);
                    }
                    // If control reaches throw null, the NullPointerException is caught below and
                    // becomes ERROR.
                    j_2.j("webService");
                    throw null;
                } catch (Exception exception) {
                    return new Resource<>(Status.ERROR, null, "Web call failed");
                }
            }

            @Override
            public final Object g(Object result) {
                // Outside the try, so anything thrown here is not mapped to ERROR.
                CoroutineUtils.throwOnFailure(result);
                try {
                    LocationsApi locationsApi = LocationsRepository.this.webService;
                    if (locationsApi != null) {
                        t.a0<LocationsList> execute = locationsApi.getLocations().execute();
                        j_2.d(execute, "webService.locations.execute()");
                        return b_2.v(execute);
                    }
                    j_2.j("webService");
                    throw null;
                } catch (Exception exception) {
                    return new Resource<>(Status.ERROR, null, "Web call failed");
                }
            }
        }
        // The first instance gets a null completion, which goes straight to the base constructor.
        return CoroutineUtils.withContext(m0.b, new LocationsListFetch(null), continuation);
    }
}
