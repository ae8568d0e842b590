@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Size's packed form is internal

package w0

import androidx.compose.ui.geometry.Size

/** A boxed Size (packed in a); d and b read a packed size's width and height. */
class e_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(packed: Long): Float = Size(packed).width

        @JvmStatic
        fun b(packed: Long): Float = Size(packed).height

        /** A size's packed form. */
        fun pack(size: Size): Long = size.packedValue

        /** The size of a packed form. */
        fun unpack(packed: Long): Size = Size(packed)
    }
}
