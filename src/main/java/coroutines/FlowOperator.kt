package coroutines

import kotlinx.coroutines.flow.FlowCollector

/** A channel flow operator (a library internal): flowCollect collects its upstream into a collector. */
fun interface FlowOperator {
    suspend fun flowCollect(collector: FlowCollector<Any?>): Any?
}
