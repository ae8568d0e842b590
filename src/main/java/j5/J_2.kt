package j5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A shared flow (the real one it wraps); k collects one into a collector. */
class J_2(@JvmField val real: Flow<*>) {
    /** Collects it (never ends). */
    suspend fun b(collector: FlowCollector<Any?>): Nothing = k(this, collector)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun k(flow: J_2, collector: FlowCollector<Any?>): Nothing {
            (flow.real as Flow<Any?>).collect(collector)
            throw IllegalStateException("a shared flow never completes")
        }
    }
}
