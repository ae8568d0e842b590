package channels

import kotlinx.coroutines.channels.Channel

/** A buffered coroutine channel with Java-callable sends. */
class EventChannel<E> {
    val channel = Channel<E>(Channel.BUFFERED)

    fun trySend(element: E): Boolean = channel.trySend(element).isSuccess

    fun close(cause: Throwable?): Boolean = channel.close(cause)
}
