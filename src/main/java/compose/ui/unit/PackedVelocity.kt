package compose.ui.unit

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** Velocity arithmetic on packed floats (x high, y low), as Compose's Velocity times and copy. */
object PackedVelocity {
    fun times(factor: Float, packed: Long): Long = packFloats(unpackFloat1(packed) * factor, unpackFloat2(packed) * factor)

    /** copy with mask 1 keeping x and setting y, mask 2 keeping y and setting x. */
    fun copy(packed: Long, value: Float, mask: Int): Long =
        packFloats(if (mask and 1 != 0) unpackFloat1(packed) else value, if (mask and 2 != 0) unpackFloat2(packed) else value)
}
