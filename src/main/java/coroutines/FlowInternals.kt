package coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

object FlowInternals {
    /** collector.emitAll(channel), consuming the channel or only receiving from it. */
    @JvmStatic
    suspend fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())

    /** The state flow's null marker (a library internal). */
    @JvmField val NO_VALUE = Any()

    /** flow.first(predicate), distinctUntilChanged, buffer: library internals of sharing the code doesn't give. */
    @JvmStatic
    suspend fun first(flow: Any?, predicate: Any?): Any? = throw UnsupportedOperationException("FlowInternals.first: a library internal the code doesn't give")

    @JvmStatic
    fun distinctUntilChanged(flow: Any?): Any? = throw UnsupportedOperationException("FlowInternals.distinctUntilChanged: a library internal the code doesn't give")

    @JvmStatic
    fun buffer(flow: Any?, capacity: Int): Flow<Any?> = throw UnsupportedOperationException("FlowInternals.buffer: a library internal the code doesn't give")
}
