package h.a

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal open class g0(context: CoroutineContext, active: Boolean) : b_2(context, active), e0 {
    public suspend fun R(): Any? {
        // fast-path -- check state
        while (true) { // lock-free loop on state
            val state = r()
            if (state !is y0) { // not completing -- completed
                if (state is q_2) throw state.a
                return j1.a(state)
            }
            // A negative G result means the state changed, so it is read again.
            if (G(state) >= 0) break // break unless need to retry
        }
        // slow-path -- register waiter for completion
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = i1.a(uCont.intercepted(), this)
            cont.m(o0(P(false, true, r1(this, cont))))
            cont.l()
        }
    }
}
