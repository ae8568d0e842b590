/*
 * Implements a cold flow whose collect behaviour is fixed by kind. Kind 0 and any unlisted kind
 * pass an upstream flow through a MappingCollector, with mapping kind 0 and 1 respectively. Kind 1
 * combines an array of flows, kind 2 emits source once, and kind 3, set by the block constructor,
 * builds a flow from that block.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import java.io.Serializable

/**
 * A flow whose behaviour is selected by [kind]; [source] holds the upstream flow(s), value or block.
 */
class FlowRunner : Flow<Any?> {
    val kind: Int
    val source: Any?

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 3
        source = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(MappingCollector(collector, 0))
            1 -> {
                // Combines the latest values of all source flows
                val mergedFlows = source as Array<Flow<Any?>>
                // Nothing is emitted until every flow has produced a value. For example, if two
                // flows emit 1 and "a", the first list is [1, "a"], and each later emission
                // re-sends the full list.
                combine(*mergedFlows) { values ->
                    values.toList()
                }.collect(collector)
            }

            // The cast means a source that is not Serializable fails when collect runs, not when
            // the object is constructed.
            2 -> collector.emit(
                source as Serializable
            )

            3 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> (source as Flow<Any?>).collect(MappingCollector(collector, 1))
        }
    }
}
