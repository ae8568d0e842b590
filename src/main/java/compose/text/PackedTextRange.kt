package compose.text

/** A text range (the real TextRange, packed). */
class PackedTextRange(@JvmField val packed: Long) {
    companion object {
        /** Whether two packed ranges are equal. */
        @JvmStatic
        fun equal(first: Long, second: Long): Boolean = TextRanges.range(first) == TextRanges.range(second)
    }
}
