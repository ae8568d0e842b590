// A drag's delta event (a library internal): delta the packed offset.
package compose.foundation

class DragDelta(@JvmField val delta: Long)
