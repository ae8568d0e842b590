/*
 * Keeps Compose's Constraints as its packed Long so Java code can read the four bounds and copy it
 * with some bounds replaced. Each call rebuilds a Constraints from the Long.
 */
package compose.ui.unit

/** Layout constraints (the real Constraints, packed in a). */
class PackedConstraints(@JvmField val value: Long) {
    @Suppress("INVISIBLE_REFERENCE")
    companion object {
        /**
         * Uses Constraints' internal constructor from a packed value, which the suppression above
         * allows.
         */
        private fun real(value: Long) = androidx.compose.ui.unit.Constraints(value)

        /** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight); bits 1, 2, 4, 8 of defaults keep that bound. */
        @JvmStatic
        fun copy(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): PackedConstraints {
            val c = real(value)
            // A cleared bit takes the argument; e.g. defaults 5 keeps the old minWidth and
            // minHeight and takes maxWidth and maxHeight from the arguments.
            return PackedConstraints(c.copy(
                if (defaults and 1 == 0) minWidth else c.minWidth, if (defaults and 2 == 0) maxWidth else c.maxWidth,
                if (defaults and 4 == 0) minHeight else c.minHeight, if (defaults and 8 == 0) maxHeight else c.maxHeight,
            ).value)
        }

        /**
         * Each reader unpacks the Long anew, so no Constraints object is kept between calls.
         */
        @JvmStatic fun minWidth(value: Long) = real(value).minWidth
        @JvmStatic fun maxWidth(value: Long) = real(value).maxWidth
        @JvmStatic fun minHeight(value: Long) = real(value).minHeight
        @JvmStatic fun maxHeight(value: Long) = real(value).maxHeight
    }
}
