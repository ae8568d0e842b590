@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // packedValue is internal

package g2

/** Size helpers: b packs a width and a height in dp as DpSize packs them. */
object P_2 {
    @JvmStatic
    fun b(width: Float, height: Float): Long = androidx.compose.ui.unit.DpSize(width.dp, height.dp).packedValue

    private val Float.dp get() = androidx.compose.ui.unit.Dp(this)
}
