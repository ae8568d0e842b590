package compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A content draw scope: drawContent, the draw scope under it, and dp in pixels. */
class ContentDrawScopeAdapter(val scope: ContentDrawScope) {
    fun drawContent() = scope.drawContent()

    /** The draw scope under it. */
    val drawScope: DrawScopeAdapter get() = DrawScopeAdapter(scope)

    /** dp in pixels. */
    fun toPx(dp: androidx.compose.ui.unit.Dp): Float = with(scope) { dp.toPx() }
}
