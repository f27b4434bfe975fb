package app.repository;

import app.CoroutineUtils;
import app.client.model.AppItem;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches favorite apps with the fixed argument 100, the same as the full list. Any exception
 * during the request becomes an ERROR resource.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.AppRepository$getFavorites$2", f="AppRepository.kt", l={}, m="invokeSuspend")
public final class FavoriteAppsFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<AppItem>>>, Object> {
    public h.a.z scope;

    public final AppRepository repository;

    public FavoriteAppsFetch(AppRepository appRepository, q.p.d completion) {
        super(2, completion);
        this.repository = appRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        FavoriteAppsFetch favoriteAppsFetch = new FavoriteAppsFetch(this.repository, completion);
        favoriteAppsFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) favoriteAppsFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<List<AppItem>>> completion) {
        j_2.e(completion, "completion");
        AppRepository appRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            // getWebService() sits inside the try, so a missing service also yields the ERROR
            // resource.
            t.a0<List<AppItem>> execute = appRepository.getWebService().getFavorites(new Integer(100)).execute();
            j_2.d(execute, "webService.getFavorites(100).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }

    @Override
    public final Object g(Object result) {
        // This sits outside the try; anything it throws escapes instead of becoming ERROR.
        CoroutineUtils.throwOnFailure(result);
        try {
            // Same request as in d; keep the argument in step.
            t.a0<List<AppItem>> execute = this.repository.getWebService().getFavorites(new Integer(100)).execute();
            j_2.d(execute, "webService.getFavorites(100).execute()");
            return b_2.v(execute);
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
