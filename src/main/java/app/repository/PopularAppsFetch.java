package app.repository;

import app.CoroutineUtils;
import app.client.model.AppItem;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches popular apps with the fixed argument 12, matching the latest list rather than the 100 of
 * the full list. Exceptions become an ERROR resource.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.AppRepository$getPopular$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class PopularAppsFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<AppItem>>>, Object> {
    public h.a.z scope;

    public final AppRepository repository;

    public PopularAppsFetch(AppRepository appRepository, q.p.d completion) {
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        PopularAppsFetch popularAppsFetch = new PopularAppsFetch(this.repository, completion);
        popularAppsFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) popularAppsFetch;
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
            t.a0<List<AppItem>> execute = appRepository.getWebService().getPopular(new Integer(12)).execute();
            j_2.d(execute, "webService.getPopular(12).execute()");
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
            t.a0<List<AppItem>> execute = this.repository.getWebService().getPopular(new Integer(12)).execute();
            j_2.d(execute, "webService.getPopular(12).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
