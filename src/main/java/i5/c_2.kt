package i5

/** A channel's iterator (the real ChannelIterator): a waits for a next element, c takes it. */
class c_2(channel: h_2) {
    private val iterator = channel.real.iterator()

    suspend fun a() = iterator.hasNext()

    fun c() = iterator.next()
}
