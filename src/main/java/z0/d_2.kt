package z0

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.PackedDrawContext
import w0.e_2

/** A draw scope: b density, c size (packed), D and g its draw context. */
class d_2(val scope: DrawScope) {
    fun b(): Float = scope.density

    fun c(): Long = e_2.pack(scope.size)

    fun D(): PackedDrawContext = PackedDrawContext(scope.drawContext)

    val g: PackedDrawContext get() = D()

    // ContentLambda2 kind 2 (the cursor's drawing, nothing builds it): f.c its canvas, i a paint kept for it.
    val f: Context get() = throw UnsupportedOperationException("a library internal the code doesn't give")
    @JvmField var i: drawscope.CursorPaint? = null

    interface Context {
        val c: Canvas
    }

    interface Canvas {
        fun j(start: Long, end: Long, paint: drawscope.CursorPaint)
    }
}
