package coroutines

/** A channel flow transforming the latest value of another (a library internal; only handed on). */
class TransformLatestFlow(val a: Any?, val b: Any?, val context: Any?, val capacity: Int, val overflow: kotlinx.coroutines.channels.BufferOverflow)
