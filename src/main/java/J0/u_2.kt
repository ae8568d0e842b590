package J0

import androidx.compose.ui.input.pointer.PointerInputChange

/** A pointer change. */
class u_2(val change: PointerInputChange) {
    /** Its position, packed as Offset packs it (x high, y low). */
    val c: Long get() = (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xffffffffL)
}
