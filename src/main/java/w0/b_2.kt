package w0

/** A boxed Offset: a = its packed value. */
class b_2(@JvmField val a: Long) {
    companion object {
        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        private fun y(packed: Long) = Float.fromBits(packed.toInt())
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** Offset plus, on packed offsets. */
        @JvmStatic
        fun h(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

        /** Offset minus, on packed offsets. */
        @JvmStatic
        fun g(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        /** Offset equals, on packed offsets. */
        @JvmStatic
        fun c(a: Long, b: Long): Boolean = a == b
    }
}
