package coroutines

/** A channel as a flow (a library internal; only handed on). */
class ChannelAsFlow(val channel: Any?, val consume: Boolean)
