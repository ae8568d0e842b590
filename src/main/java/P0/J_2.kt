package P0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A content draw scope: a = drawContent. */
class J_2(val scope: ContentDrawScope) {
    fun a() = scope.drawContent()

    /** The draw scope under it. */
    val f: z0.d_2 get() = z0.d_2(scope)

    /** dp in pixels. */
    fun w(dp: androidx.compose.ui.unit.Dp): Float = with(scope) { dp.toPx() }
}
