package coroutines

/** A channel result's failed marker (a library internal). */
open class ChannelFailed
