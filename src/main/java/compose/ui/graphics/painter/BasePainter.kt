package compose.ui.graphics.painter

import androidx.compose.ui.unit.LayoutDirection
import compose.ui.graphics.drawscope.ContentDrawScopeAdapter
import geometry.j_2

/** A painter, its members as Painter names them: the intrinsic size (packed), alpha, colour filter, layout direction, draw. */
abstract class BasePainter {
    abstract fun intrinsicSizePacked(): Long

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: j_2?): Boolean

    abstract fun applyLayoutDirection(layoutDirection: LayoutDirection)

    abstract fun onDraw(scope: ContentDrawScopeAdapter)
}
