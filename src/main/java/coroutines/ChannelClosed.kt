package coroutines

/** A channel result's closed marker (a library internal): cause its cause. */
class ChannelClosed(@JvmField val cause: Throwable?) : ChannelFailed()
