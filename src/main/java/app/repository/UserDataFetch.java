package app.repository;

import app.CoroutineUtils;
import app.graph.GraphApi;
import app.graph.GraphUser;
import com.microsoft.intune.mam.b_2;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches user info through GraphApi and returns it as a Resource. A null webService or any
 * exception during the request ends as an ERROR resource with null data.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.GraphRepository$getUserData$2", f="GraphRepository.kt", l={}, m="invokeSuspend")
public final class UserDataFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<GraphUser>>, Object> {
    public h.a.z scope;

    public final GraphRepository repository;

    public UserDataFetch(GraphRepository graphRepository, q.p.d completion) {
        super(2, completion);
        this.repository = graphRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        UserDataFetch userDataFetch = new UserDataFetch(this.repository, completion);
        userDataFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) userDataFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<GraphUser>> completion) {
        j_2.e(completion, "completion");
        GraphRepository graphRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            // Read once into a local, so the null check and the call use the same instance.
            GraphApi graphApi = graphRepository.webService;
            if (graphApi != null) {
                t.a0<GraphUser> execute = graphApi.getUserInfo().execute();
                j_2.d(execute, "webService.getUserInfo().execute()");
                return b_2.v(execute);
            }
            // If control reaches throw null, the NullPointerException is caught below and becomes
            // ERROR.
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
            GraphApi graphApi = this.repository.webService;
            if (graphApi != null) {
                t.a0<GraphUser> execute = graphApi.getUserInfo().execute();
                j_2.d(execute, "webService.getUserInfo().execute()");
                return b_2.v(execute);
            }
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
