package compose.ui.graphics.painter

import androidx.compose.ui.unit.LayoutDirection
import compose.ui.graphics.drawscope.ContentDrawScopeAdapter
import androidx.compose.ui.graphics.ColorFilter

/** A painter, its members as Painter names them: the intrinsic size (packed), alpha, colour filter, layout direction, draw. */
abstract class BasePainter {
    abstract fun intrinsicSizePacked(): Long

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    abstract fun applyLayoutDirection(layoutDirection: LayoutDirection)

    abstract fun onDraw(scope: ContentDrawScopeAdapter)
}
