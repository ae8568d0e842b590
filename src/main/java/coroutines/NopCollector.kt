package coroutines

import kotlinx.coroutines.flow.FlowCollector

/** A flow's internal collector that drops every value (a library internal): INSTANCE. */
object NopCollector {
    @JvmField val INSTANCE = object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }
}
