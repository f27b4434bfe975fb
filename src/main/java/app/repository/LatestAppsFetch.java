package app.repository;

import app.CoroutineUtils;
import app.client.model.AppItem;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches the latest apps with the fixed argument 12, not the 100 used for the full and favorite
 * lists. Exceptions become an ERROR resource.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.AppRepository$getLatest$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class LatestAppsFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<AppItem>>>, Object> {
    public h.a.z scope;

    public final AppRepository repository;

    public LatestAppsFetch(AppRepository appRepository, q.p.d completion) {
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        LatestAppsFetch latestAppsFetch = new LatestAppsFetch(this.repository, completion);
        latestAppsFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) latestAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<List<AppItem>>> completion) {
        j_2.e(completion, "completion");
        AppRepository appRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            // getWebService() is inside the try, so a missing service also yields ERROR.
            t.a0<List<AppItem>> execute = appRepository.getWebService().getNew(new Integer(12)).execute();
            j_2.d(execute, "webService.getNew(12).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object g(Object result) {
        // Outside the try: anything thrown here is not mapped to ERROR.
        CoroutineUtils.throwOnFailure(result);
        try {
            // Duplicates the request in d; change both together.
            t.a0<List<AppItem>> execute = this.repository.getWebService().getNew(new Integer(12)).execute();
            j_2.d(execute, "webService.getNew(12).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
