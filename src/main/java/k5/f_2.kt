@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // collectTo is protected

@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package k5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/** A channel flow (the real ChannelFlow): g produces it in a scope, d collects it into a producer. */
class f_2(@JvmField val real: ChannelFlow<Any?>) {
    fun g(scope: CoroutineScope) = real.produceImpl(scope)

    suspend fun d(producer: kotlinx.coroutines.channels.ProducerScope<Any?>) = real.collectTo(producer)
}
