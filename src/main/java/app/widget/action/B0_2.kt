package app.widget.action

object B0_2 {
    /** value.sp in its packed form (unit type sp in the high bits, the float's bits low), as a0.unit reads it. */
    @JvmStatic
    fun t(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
