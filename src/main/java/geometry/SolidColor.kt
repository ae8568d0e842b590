package geometry

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as SolidColorBrush

/** A solid colour fill (a packed colour), as the icon paths take it; brush is Compose's. */
class SolidColor(@JvmField val color: Long) {
    val brush: Brush get() = SolidColorBrush(Color(color.toULong()))

    /** Applies it to a paint (SingleArgumentCallback kind 2, a library internal nothing builds). */
    fun applyTo(alpha: Float, size: Long, paint: drawscope.CursorPaint): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")
}
