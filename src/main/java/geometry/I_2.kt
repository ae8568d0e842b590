// SolidColor (a packed colour) under its minified name; brush is the real one.
package geometry

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class I_2(@JvmField val color: Long) {
    val brush: Brush get() = SolidColor(Color(color.toULong()))

    /** Applies it to a paint (ContentLambda2 kind 2, a library internal nothing builds). */
    fun a(alpha: Float, size: Long, paint: drawscope.CursorPaint): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")
}
