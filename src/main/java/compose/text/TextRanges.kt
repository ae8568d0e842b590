@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // TextRange's packed value is internal

package compose.text

import androidx.compose.ui.text.TextRange

object TextRanges {
    /** TextRange(start, end), packed. */
    @JvmStatic
    fun packed(start: Int, end: Int): Long = TextRange(start, end).packedValue

    internal fun range(packed: Long): TextRange = TextRange(packed)
}
