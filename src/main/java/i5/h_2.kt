package i5

import kotlinx.coroutines.channels.Channel

/** A channel (the real Channel): h receives, g closes. */
class h_2(@JvmField val real: Channel<Any?>) {
    suspend fun h() = real.receive()

    fun g(cause: Throwable?) = real.close(cause)
}
