package compose.foundation

/** Drag thresholds (a library internal): first and second in dp; isUnderHalfPixel(value) whether a scroll amount is under half a pixel. */
object DragThresholds {
    val first = androidx.compose.ui.unit.Dp(0f)
    val second = androidx.compose.ui.unit.Dp(0f)

    @JvmStatic
    fun isUnderHalfPixel(value: Float): Boolean = kotlin.math.abs(value) < 0.5f
}
