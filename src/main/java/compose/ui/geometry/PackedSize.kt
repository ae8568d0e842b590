@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Size's packed form is internal

package compose.ui.geometry

import androidx.compose.ui.geometry.Size

/** A boxed Size (packed); width and height read a packed size's width and height. */
class PackedSize(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun width(packed: Long): Float = Size(packed).width

        @JvmStatic
        fun height(packed: Long): Float = Size(packed).height

        /** A size's packed form. */
        fun pack(size: Size): Long = size.packedValue

        /** The size of a packed form. */
        fun unpack(packed: Long): Size = Size(packed)
    }
}
