package compose.foundation

/** A drag event: the drag's delta, a packed Offset. */
class DragDeltaEvent(@JvmField val delta: Long)
