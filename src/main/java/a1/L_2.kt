package a1

import androidx.compose.ui.text.TextRange

/** A text range (the real TextRange, packed in a). */
class L_2(@JvmField val a: Long) {
    companion object {
        /** Whether two packed ranges are equal. */
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = D_2.range(first) == D_2.range(second)
    }
}
