package compose.ui.input.pointer

import androidx.compose.ui.input.pointer.PointerInputChange

/** A pointer change. */
class PointerChange(val change: PointerInputChange) {
    /** Its position, packed as Offset packs it (x high, y low). */
    val position: Long get() = (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xffffffffL)
}
