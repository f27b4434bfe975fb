package app.repository;

import app.CoroutineUtils;
import app.client.LandingPagesApi;
import app.client.model.MobileLandingPage;
import com.microsoft.intune.mam.b_2;
import java.util.List;
import q.m_2;
import q.r.c.j_2;

/**
 * Fetches the landing pages with no arguments and returns them as a Resource. A null webService or
 * any exception during the request yields an ERROR resource with null data.
 */
@q.p.j.a.e(c="de.zenlevo.bkc.repository.MobileLandingPagesRepository$getMobileLandingPages$2", f="MobileLandingPagesRepository.kt", l={}, m="invokeSuspend")
public final class MobileLandingPagesFetch extends q.p.j.a.h_2 implements q.r.b.p_2<h.a.z, q.p.d<? super Resource<List<MobileLandingPage>>>, Object> {
    public h.a.z scope;

    public final MobileLandingPagesRepository repository;

    public MobileLandingPagesFetch(MobileLandingPagesRepository mobileLandingPagesRepository, q.p.d completion) {
        super(2, completion);
        this.repository = mobileLandingPagesRepository;
    }

    @Override
    public final q.p.d<m_2> e(Object value, q.p.d<?> completion) {
        j_2.e(completion, "completion");
        MobileLandingPagesFetch mobileLandingPagesFetch = new MobileLandingPagesFetch(this.repository, completion);
        mobileLandingPagesFetch.scope = (h.a.z) value;
        return (q.p.d<m_2>) (q.p.d) mobileLandingPagesFetch;
    }

    // Runs the request directly on this instance.
    @Override
    public final Object d(h.a.z receiver, q.p.d<? super Resource<List<MobileLandingPage>>> completion) {
        j_2.e(completion, "completion");
        MobileLandingPagesRepository mobileLandingPagesRepository = this.repository;
        completion.getContext();
        CoroutineUtils.throwOnFailure(m_2.a);
        try {
            // Read once, so the null check and the call see the same instance even if the public
            // field is reassigned.
            LandingPagesApi landingPagesApi = mobileLandingPagesRepository.webService;
            if (landingPagesApi != null) {
                t.a0<List<MobileLandingPage>> execute = landingPagesApi.getLandingPages().execute();
                j_2.d(execute, "webService.mobileLanding\u2026orUsersLocation.execute()");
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
        // Outside the try, so anything thrown here is not mapped to ERROR.
        CoroutineUtils.throwOnFailure(result);
        try {
            LandingPagesApi landingPagesApi = this.repository.webService;
            if (landingPagesApi != null) {
                // Duplicates the request in d; change both together.
                t.a0<List<MobileLandingPage>> execute = landingPagesApi.getLandingPages().execute();
                j_2.d(execute, "webService.mobileLanding\u2026orUsersLocation.execute()");
                return b_2.v(execute);
            }
            j_2.j("webService");
            throw null;
        } catch (Exception exception) {
            return new Resource<>(Status.ERROR, null, "Web call failed");
        }
    }
}
