package e0

/** An int state (the real MutableIntState): a its value. */
class w0_2(@JvmField val real: androidx.compose.runtime.MutableIntState) {
    val a: Int get() = real.intValue
}
