package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** A flow's collect step inside a scope (a library internal): collect collects into the collector. */
fun interface ScopedFlowBlock {
    suspend fun collect(scope: CoroutineScope, collector: FlowCollector<Any?>): Any?
}
