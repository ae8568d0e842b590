package v

object P_2 {
    /** Whether a scroll amount is too small to move anything (under half a pixel). */
    @JvmStatic
    fun a(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}
