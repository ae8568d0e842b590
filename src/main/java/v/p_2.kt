package v

/** A drag event: the drag's delta, a packed Offset. */
class p_2(@JvmField val a: Long)
