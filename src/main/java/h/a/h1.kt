package h.a

internal abstract class h1<out J : d1>(
    @JvmField val i: J
) : t_2(), n0, y0 {
    override fun b(): Boolean = true
    override fun d(): n1? = null
    override fun c() {
        // detach this node from the job: clear the state if it is this node, else unlink it from the list
        val job = i as i1
        while (true) {
            val state = job.r()
            if (state is h1<*>) {
                // If the state is a different node, this one is already detached.
                if (state !== this) return
                // A failed CAS means the state changed, so the loop rereads it.
                if (i1.d.compareAndSet(job, state, j1.g)) return
            } else {
                if (state is y0 && state.d() != null) m()
                return
            }
        }
    }
}
