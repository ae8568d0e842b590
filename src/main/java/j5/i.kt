package j5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow (the real Flow): b collects it. */
class i(@JvmField val real: Flow<Any?>) {
    suspend fun b(collector: FlowCollector<Any?>) = real.collect(collector)
}
