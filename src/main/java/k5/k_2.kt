package k5

/** A merged channel flow (a library internal; only handed on). */
class k_2(val a: Any?, val b: Any?, val context: Any?, val capacity: Int, val overflow: kotlinx.coroutines.channels.BufferOverflow)
