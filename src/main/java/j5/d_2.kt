package j5

/** A channel as a flow (a library internal; only handed on). */
class d_2(val channel: Any?, val consume: Boolean)
