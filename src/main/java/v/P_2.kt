package v

/** Drag thresholds (a library internal): a and b in dp; a(value) whether a scroll amount is under half a pixel. */
object P_2 {
    val a = androidx.compose.ui.unit.Dp(0f)
    val b = androidx.compose.ui.unit.Dp(0f)

    @JvmStatic
    fun a(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}
