package m1

/** Layout constraints (the real Constraints, packed in a). */
class a_2(@JvmField val a: Long) {
    @Suppress("INVISIBLE_REFERENCE")
    companion object {
        private fun real(value: Long) = androidx.compose.ui.unit.Constraints(value)

        /** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight); bits 1, 2, 4, 8 of defaults keep that bound. */
        @JvmStatic
        fun a(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): a_2 {
            val c = real(value)
            return a_2(c.copy(
                if (defaults and 1 == 0) minWidth else c.minWidth, if (defaults and 2 == 0) maxWidth else c.maxWidth,
                if (defaults and 4 == 0) minHeight else c.minHeight, if (defaults and 8 == 0) maxHeight else c.maxHeight,
            ).value)
        }

        @JvmStatic fun j(value: Long) = real(value).minWidth
        @JvmStatic fun h(value: Long) = real(value).maxWidth
        @JvmStatic fun i(value: Long) = real(value).minHeight
        @JvmStatic fun g(value: Long) = real(value).maxHeight
    }
}
