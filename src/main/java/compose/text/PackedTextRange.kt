package compose.text

/** A text range (the real TextRange, packed in a). */
class PackedTextRange(@JvmField val a: Long) {
    companion object {
        /** Whether two packed ranges are equal. */
        @JvmStatic
        fun equal(first: Long, second: Long): Boolean = TextRanges.range(first) == TextRanges.range(second)
    }
}
