package h.a

internal abstract class q0 : x() {
    // use count; an unconfined use counts as 1 shl 32
    var e_3: Long = 0

    /**
     * Two unconfined and three other uses give (2 shl 32) + 3 = 8589934595.
     */
    fun q0(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    fun s0(unconfined: Boolean) {
        e_3 += q0(unconfined)
        if (!unconfined) h_4 = true
    }

    fun p0(unconfined: Boolean) {
        e_3 -= q0(unconfined)
        if (e_3 > 0) return
        // h_4 is never cleared, so after one confined use every drop to zero calls v0.
        if (h_4) v0()
    }

    open fun v0() { } // invoked when the use count drops to zero after a non-unconfined use

    /**
     * Returns `true` while at least one unconfined use is counted.
     */
    internal fun t0(): Boolean = e_3 >= q0(true)

    /**
     * Runs the next queued task and returns `true`,
     * or returns `false` if the queue is empty.
     */
    internal fun u0(): Boolean {
        val queue = i ?: return false
        var task: l0<*>? = null
        val head = queue.b
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            // The mask wrap needs a power-of-two array length; r0 keeps that by doubling.
            queue.b = (head + 1) and (elements.size - 1)
            task = element as l0<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    // set once a non-unconfined use has been counted
    var h_4: Boolean = false

    // tasks queued for this loop
    var i: h.a.a.b_2<l0<*>>? = null

    fun r0(task: l0<*>) {
        val queue = i ?: h.a.a.b_2<l0<*>>().also { i = it }
        val elements = queue.a
        elements[queue.c] = task
        queue.c = (queue.c + 1) and (elements.size - 1)
        // Equal indices right after an insert mean full, so head == tail always means empty.
        if (queue.c == queue.b) {
            // queue is full: double the array, oldest element first
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(grown, startIndex = queue.b)
            // Size 8, head 3: slots 3..7 go to 0..4 and 0..2 to 5..7, then tail becomes 8.
            elements.copyInto(grown, destinationOffset = size - queue.b, endIndex = queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }
}
