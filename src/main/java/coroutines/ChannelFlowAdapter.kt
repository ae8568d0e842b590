@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // collectTo is protected

@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/** A channel flow (the real ChannelFlow): produceImpl produces it in a scope, collectTo collects it into a producer. */
class ChannelFlowAdapter(@JvmField val real: ChannelFlow<Any?>) {
    fun produceImpl(scope: CoroutineScope) = real.produceImpl(scope)

    suspend fun collectTo(producer: kotlinx.coroutines.channels.ProducerScope<Any?>) = real.collectTo(producer)
}
