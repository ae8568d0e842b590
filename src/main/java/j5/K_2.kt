package j5

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

object K_2 {
    /** collector.emitAll(channel), consuming the channel or only receiving from it. */
    @JvmStatic
    suspend fun h(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())

    /** The state flow's null marker (a library internal). */
    @JvmField val a_3 = Any()

    /** flow.first(predicate), distinctUntilChanged, buffer: library internals of sharing the code doesn't give. */
    @JvmStatic
    suspend fun j(flow: Any?, predicate: Any?): Any? = throw UnsupportedOperationException("K_2.j: a library internal the code doesn't give")

    @JvmStatic
    fun g(flow: Any?): Any? = throw UnsupportedOperationException("K_2.g: a library internal the code doesn't give")

    @JvmStatic
    fun e(flow: Any?, capacity: Int): i = throw UnsupportedOperationException("K_2.e: a library internal the code doesn't give")
}
