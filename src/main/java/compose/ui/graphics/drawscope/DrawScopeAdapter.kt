package compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.PackedDrawContext
import compose.ui.geometry.PackedSize

/** A draw scope: its density, its size (packed), its draw context. */
class DrawScopeAdapter(val scope: DrawScope) {
    fun density(): Float = scope.density

    fun size(): Long = PackedSize.pack(scope.size)

    fun drawContext(): drawscope.PackedDrawContext = drawscope.PackedDrawContext(scope.drawContext)

    // SingleArgumentCallback kind 2 (the cursor's drawing, nothing builds it): cursorContext.canvas its canvas, cursorPaint a
    // paint kept for it.
    val cursorContext: Context get() = throw UnsupportedOperationException("a library internal the code doesn't give")
    @JvmField var cursorPaint: drawscope.CursorPaint? = null

    interface Context {
        val canvas: Canvas
    }

    interface Canvas {
        fun drawLine(start: Long, end: Long, paint: drawscope.CursorPaint)
    }
}
