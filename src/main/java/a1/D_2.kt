@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // TextRange's packed value is internal

package a1

import androidx.compose.ui.text.TextRange

object D_2 {
    /** TextRange(start, end), packed. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = TextRange(start, end).packedValue

    internal fun range(packed: Long): TextRange = TextRange(packed)
}
