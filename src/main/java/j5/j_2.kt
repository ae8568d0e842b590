package j5

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector (the real FlowCollector): c emits. */
interface j_2 : FlowCollector<Any?> {
    suspend fun c(value: Any?) = emit(value)
}
