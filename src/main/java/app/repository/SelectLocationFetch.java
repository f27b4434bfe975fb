package app.repository;

import app.CoroutineUtils;
import app.client.LocationsApi;
import app.client.model.Location;
import com.microsoft.intune.mam.b_2;
import q.m_2;
import q.r.c.j_2;

/**
 * Sends the chosen location's id to the server. The response type is Void, so any data in the
 * result can only be null.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.LocationsRepository$selectLocation$2", f="LocationsRepository.kt", l={}, m="invokeSuspend")
public final class SelectLocationFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<Void>>, Object> {

    // Captured at construction and copied into every instance that e creates.
    public final Location location;
    public h.a.z scope;

    public final LocationsRepository repository;

    public SelectLocationFetch(LocationsRepository locationsRepository, Location location2, q.p.d completion) {
        super(2, completion);
        this.repository = locationsRepository;
        this.location = location2;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        SelectLocationFetch selectLocationFetch = new SelectLocationFetch(this.repository, this.location, completion);
        selectLocationFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) selectLocationFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<Void>> completion) {
        j_2.e(completion, "completion");
        LocationsRepository locationsRepository = this.repository;
        Location selectedLocation = this.location;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            LocationsApi locationsApi = locationsRepository.webService;
            if (locationsApi != null) {
                // A null location makes getId() throw inside the try, so it ends as an ERROR
                // resource rather than escaping.
                t.a0<Void> execute = locationsApi.setLocation(selectedLocation.getId()).execute();
                j_2.d(execute, "webService.setLocation(location.id).execute()");
                return b_2.v(execute);
            }
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object g(Object result) {
        // Outside the try, so anything thrown here escapes rather than becoming ERROR.
        CoroutineUtils.throwOnFailure(result);
        try {
            LocationsApi locationsApi = this.repository.webService;
            if (locationsApi != null) {
                // Duplicates the request in d; change both together.
                t.a0<Void> execute = locationsApi.setLocation(this.location.getId()).execute();
                j_2.d(execute, "webService.setLocation(location.id).execute()");
                return b_2.v(execute);
            }
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
