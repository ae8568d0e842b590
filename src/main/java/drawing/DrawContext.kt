/*
 * A density-aware draw target: implementers supply the density and the four draw methods. toPx
 * converts dp through that density, and each companion form passes its call straight to the given
 * scope's member of the same name.
 */
package drawing

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** What DispatchFunction 16 and 17 draw. */
interface Paint

/** A density-aware draw target; the companion forms hand on to its members. */
interface DrawContext {
    val density: Density
    /**
     * Uses the implementer's density, so 2.dp at density 3 gives 6f.
     */
    fun toPx(dp: Dp): Float = with(density) { dp.toPx() }
    fun draw(paint: Paint, start: Float, end: Float, offset: Float)
    fun drawRelative(paint: Paint, x: Int, y: Int)
    fun drawWithLayer(paint: Paint, x: Int, y: Int, layer: Any?, mask: Int)
    fun drawDirect(paint: Paint, start: Float, end: Float)

    companion object {
        fun drawRelative(scope: DrawContext, paint: Paint, x: Int, y: Int) = scope.drawRelative(paint, x, y)
        fun drawWithLayer(scope: DrawContext, paint: Paint, x: Int, y: Int, layer: Any?, mask: Int) = scope.drawWithLayer(paint, x, y, layer, mask)
        fun drawDirect(scope: DrawContext, paint: Paint, start: Float, end: Float) = scope.drawDirect(paint, start, end)
    }
}
