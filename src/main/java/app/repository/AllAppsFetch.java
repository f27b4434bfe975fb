package app.repository;

import app.CoroutineUtils;
import app.client.model.AppItem;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches the full app list with the fixed argument 100. Any exception while building or running
 * the request becomes an ERROR resource instead of propagating.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.AppRepository$getAll$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class AllAppsFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<AppItem>>>, Object> {
    public h.a.z scope;

    public final AppRepository repository;

    public AllAppsFetch(AppRepository appRepository, q.p.d completion) {
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        AllAppsFetch allAppsFetch = new AllAppsFetch(this.repository, completion);
        allAppsFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) allAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<List<AppItem>>> completion) {
        j_2.e(completion, "completion");
        AppRepository appRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            // getWebService() is called inside the try, so a missing service also ends as an ERROR
            // resource.
            t.a0<List<AppItem>> execute = appRepository.getWebService().getAll(new Integer(100)).execute();
            j_2.d(execute, "webService.getAll(100).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object g(Object result) {
        // This runs outside the try, so whatever it throws is not turned into an ERROR resource.
        CoroutineUtils.throwOnFailure(result);
        try {
            t.a0<List<AppItem>> execute = this.repository.getWebService().getAll(new Integer(100)).execute();
            j_2.d(execute, "webService.getAll(100).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
